package app.model2;

import android.os.Parcel;
import android.os.Parcelable;

public class AnimationOptions implements Parcelable {
    public String path; // 动画地址
    public String name; // 动画名称
    public boolean loop;// 是否循环播放
    public String tag;  // 标签
    public boolean autoPlay = true;  //是否自动播放
    public boolean reverse;   // 是否播放反转
    public long durationMillis = 800L;    //动画播放时长（毫秒）
    public float scale = 2.5f;
    public boolean useCache = false;   //是否使用缓存
    public float speed = -1F;   //动画播放速度

    public static final Creator<AnimationOptions> CREATOR = new Creator<AnimationOptions>() {

        @Override
        public AnimationOptions createFromParcel(Parcel parcel) {
            AnimationOptions gif = new AnimationOptions();
            gif.path = parcel.readString();
            gif.name = parcel.readString();
            gif.loop = parcel.readInt() == 1;
            gif.tag = parcel.readString();
            gif.autoPlay = parcel.readInt() == 1;
            gif.reverse = parcel.readInt() == 1;
            gif.durationMillis = parcel.readLong();
            gif.scale = parcel.readFloat();
            gif.useCache = parcel.readInt() == 1;
            gif.speed = parcel.readFloat();
            return gif;
        }

        @Override
        public AnimationOptions[] newArray(int i) {
            return new AnimationOptions[i];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int i) {
        parcel.writeString(path);
        parcel.writeString(name);
        parcel.writeInt(loop ? 1 : 0);
        parcel.writeString(tag);
        parcel.writeInt(autoPlay ? 1 : 0);
        parcel.writeInt(reverse ? 1 : 0);
        parcel.writeLong(durationMillis);
        parcel.writeFloat(scale);
        parcel.writeInt(useCache ? 1 : 0);
        parcel.writeFloat(speed);
    }
}
