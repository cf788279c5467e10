package app.promo.camera.config.ui;

import android.content.Context;
import android.content.res.AssetManager;

import com.bramerel.edit.free.CameraApp;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;

import org.json.JSONObject;

import app.ads.camera.module.StringDecoder;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

import app.cache7.CacheSync;

public final class PromoConfigLoader {
   public static final String CONFIG_FILE_NAME;
   public static final DownloadTask companion;
   public static final PromoConfigLoader INSTANCE;
   public AppContext2 data;

   static {
      StringDecoder.decode("");
      CONFIG_FILE_NAME = StringDecoder.decode("");
      StringDecoder.decode("");
      StringDecoder.decode("");
      StringDecoder.decode("");
      companion = new DownloadTask(null);
      INSTANCE = PromoConfigLoader.EventTracker.INSTANCE.get();
   }

   public PromoConfigLoader() {
   }

   public PromoConfigLoader(DefaultConstructorMarker constructorMarker) {
      this();
   }

   public static final PromoConfigLoader getInstance() {
      return INSTANCE;
   }

   public final AppContext2 getData() {
      return this.data;
   }

   public final void load() {
      Context context = CameraApp.Companion.getInstance();
      InputStream stream = CacheSync.INSTANCE.notifyFileUpdated(CONFIG_FILE_NAME);
      if (stream != null) {
         try {
            this.parse(new JSONObject(this.readStream(stream)));
         } catch (Exception e) {
            // ignored: the bundled asset is read below if nothing was loaded
         } finally {
            try {
               stream.close();
            } catch (IOException e) {
               throw rethrow(e);
            }
         }
      }

      try {
         if (this.getData() == null) {
            String json = this.readAsset(CONFIG_FILE_NAME, context);
            this.parse(new JSONObject(json));
         }
      } catch (Exception e) {
      }
   }

   public final void parse(JSONObject json) {
      String code = json.optString(StringDecoder.decode(""));
      JSONObject details = json.optJSONObject(StringDecoder.decode(""));
      String image = json.optString(StringDecoder.decode(""));
      String link = json.optString(StringDecoder.decode(""));
      String label = json.optString(StringDecoder.decode(""));
      String title;
      String subtitle;
      if (details != null) {
         title = details.optString(StringDecoder.decode(""));
         Intrinsics.checkNotNull(title, StringDecoder.decode(""));
         subtitle = details.optString(StringDecoder.decode(""));
         Intrinsics.checkNotNull(subtitle, StringDecoder.decode(""));
      } else {
         title = "";
         subtitle = "";
      }

      Intrinsics.checkNotNull(code, StringDecoder.decode(""));
      Intrinsics.checkNotNull(image, StringDecoder.decode(""));
      Intrinsics.checkNotNull(link, StringDecoder.decode(""));
      Intrinsics.checkNotNull(label, StringDecoder.decode(""));
      this.data = new AppContext2(code, title, subtitle, image, link, label);
   }

   public final String readAsset(String fileName, Context context) {
      Intrinsics.checkNotNullParameter(fileName, StringDecoder.decode(""));
      Intrinsics.checkNotNullParameter(context, StringDecoder.decode(""));
      StringBuilder builder = new StringBuilder();

      try {
         AssetManager assets = context.getAssets();
         BufferedReader reader = new BufferedReader(new InputStreamReader(assets.open(fileName)));

         while(true) {
            String line = reader.readLine();
            if (line == null) {
               break;
            }

            builder.append(line);
         }
      } catch (IOException e) {
         e.printStackTrace();
      }

      String result = builder.toString();
      Intrinsics.checkNotNull(result, StringDecoder.decode(""));
      return result;
   }

   public final String readStream(InputStream stream) throws IOException {
      StringBuilder builder = new StringBuilder();
      BufferedReader reader = new BufferedReader(new InputStreamReader(stream));

      while(reader.ready()) {
         builder.append(reader.readLine());
      }

      String result = builder.toString();
      Intrinsics.checkNotNull(result, StringDecoder.decode(""));
      return result;
   }

   // Rethrows a checked exception without declaring it.
   @SuppressWarnings("unchecked")
   private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
      throw (T) thrown;
   }

   public static final class AppContext2 {
      public final String code;
      public final String title;
      public final String subtitle;
      public final String image;
      public final String link;
      public final String label;

      public AppContext2(String code, String title, String subtitle, String image, String link, String label) {
         Intrinsics.checkNotNullParameter(code, StringDecoder.decode(""));
         Intrinsics.checkNotNullParameter(title, StringDecoder.decode(""));
         Intrinsics.checkNotNullParameter(subtitle, StringDecoder.decode(""));
         Intrinsics.checkNotNullParameter(image, StringDecoder.decode(""));
         Intrinsics.checkNotNullParameter(link, StringDecoder.decode(""));
         Intrinsics.checkNotNullParameter(label, StringDecoder.decode(""));
         this.code = code;
         this.title = title;
         this.subtitle = subtitle;
         this.image = image;
         this.link = link;
         this.label = label;
      }

      public boolean equals(Object o) {
         if (this == o) {
            return true;
         } else if (!(o instanceof PromoConfigLoader.AppContext2)) {
            return false;
         } else {
            PromoConfigLoader.AppContext2 other = (PromoConfigLoader.AppContext2)o;
            if (!Intrinsics.areEqual(this.code, other.code)) {
               return false;
            } else if (!Intrinsics.areEqual(this.title, other.title)) {
               return false;
            } else if (!Intrinsics.areEqual(this.subtitle, other.subtitle)) {
               return false;
            } else if (!Intrinsics.areEqual(this.image, other.image)) {
               return false;
            } else if (!Intrinsics.areEqual(this.link, other.link)) {
               return false;
            } else {
               return Intrinsics.areEqual(this.label, other.label);
            }
         }
      }

      public final String getImage() {
         return this.image;
      }

      public final String getLink() {
         return this.link;
      }

      public int hashCode() {
         return ((((this.code.hashCode() * 31 + this.title.hashCode()) * 31 + this.subtitle.hashCode()) * 31 + this.image.hashCode()) * 31 + this.link.hashCode()) * 31 + this.label.hashCode();
      }

      public String toString() {
         return StringDecoder.decode("") + this.code + StringDecoder.decode("") + this.title + StringDecoder.decode("") + this.subtitle + StringDecoder.decode("") + this.image + StringDecoder.decode("") + this.link + StringDecoder.decode("") + this.label + ")";
      }
   }

   public static final class DownloadTask {
      public DownloadTask() {
      }

      public DownloadTask(DefaultConstructorMarker constructorMarker) {
         this();
      }

      public final PromoConfigLoader getInstance() {
         return PromoConfigLoader.getInstance();
      }
   }

   public static final class EventTracker {
      public static final PromoConfigLoader.EventTracker INSTANCE = new PromoConfigLoader.EventTracker();
      public static final PromoConfigLoader DEFAULT = new PromoConfigLoader(null);

      public final PromoConfigLoader get() {
         return DEFAULT;
      }
   }
}
