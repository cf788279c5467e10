/*
 * Shrinks and re-encodes photos before upload, sends them to the face-change endpoints under the
 * configured host, and turns the JSON replies into lists of faces, fusion images or result
 * pictures. The compression helpers write a sibling "_c.jpg" file, reuse it when it already
 * exists, and fall back to the original path when decoding or writing fails. Each request method
 * picks a compressed or empty upload path, builds a body object and hands the reply to a mapper.
 * The static wrappers call the same shared INSTANCE and let ApiException pass out unchecked
 * through rethrow.
 */
package photo.watermark;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Matrix;

import androidx.annotation.VisibleForTesting;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

import app.media.ExifRotationReader;
import app.cache.storage.FileUtils;
import app.config2.HostConfig;
import app.codec.ApiClient;
import app.codec.ProgressListener;
import app.codec.ApiException;
import app.codec.PagedListResponse;

import kotlin.jvm.internal.Intrinsics;
import kotlin.text.StringsKt;
import android.text.TextUtils;

import app.cache.util.AppFacade;

public final class FaceApi
{
    /**
     * The single shared client; the class keeps no per-call state, so every caller, including the
     * static wrappers below, goes through this one object.
     */
    public static final FaceApi INSTANCE = new FaceApi();

    /**
     * Returns the input when both sides are at most 2000, otherwise a new bitmap whose longer side
     * is 2000 with the aspect ratio kept; on success the input is recycled, so callers must not
     * touch it afterwards, and any exception gives null.
     */
    public final Bitmap scaleDownBitmap( Bitmap bitmap )
    {
        Intrinsics.checkNotNullParameter( bitmap, "bitmap" );
        FileOutputStream fileOutputStream = null;
        ByteArrayOutputStream byteArrayOutputStream = null;
        try
        {
            // A bitmap exactly 2000 wide or high still counts as small enough and is returned as
            // the same object, not recycled.
            if ( bitmap.getWidth() <= 2000 && bitmap.getHeight() <= 2000 )
            {
                return bitmap;
            }
            boolean isSquare;
            Bitmap scaledBitmap;
            // Width over height equal to 1 means a square, which goes straight to 2000 x 2000
            // without the ratio arithmetic.
            if ( ( ( bitmap.getWidth() * 1.0f ) / bitmap.getHeight() ) == 1.0f )
            {
                isSquare = true;
            }
            else
            {
                isSquare = false;
            }
            if ( isSquare )
            {
                scaledBitmap = Bitmap.createScaledBitmap( bitmap, 2000, 2000, true );
            }
            else
            {
                // Example: 4000 x 3000 gives ratio 1.333, so the result is 2000 x 1500; 3000 x
                // 4000 gives ratio 0.75, so the result is 1500 x 2000. The int cast truncates the
                // short side.
                float ratio = ( bitmap.getWidth() * 1.0f / bitmap.getHeight() );
                if ( ratio > 1 )
                {
                    scaledBitmap = Bitmap.createScaledBitmap( bitmap, 2000,
                            ( int ) ( 2000 / ratio ), true );
                }
                else
                {
                    scaledBitmap = Bitmap.createScaledBitmap( bitmap,
                            ( int ) ( 2000 * ratio ), 2000, true );
                }
            }
            // The scaled image is also written as a JPEG at quality 75 to a new temporary file,
            // but the path is not returned; the caller only gets the bitmap.
            String newPath = FileUtils.createTempPath( AppFacade.getContext(), ".jpg" );
            byteArrayOutputStream = new ByteArrayOutputStream();
            scaledBitmap.compress( Bitmap.CompressFormat.JPEG, 75, byteArrayOutputStream );
            fileOutputStream = new FileOutputStream( new File( newPath ) );
            fileOutputStream.write( byteArrayOutputStream.toByteArray() );
            fileOutputStream.flush();
            fileOutputStream.close();
            byteArrayOutputStream.close();
            // Recycling happens only after the write succeeded; if anything above throws, the
            // input bitmap is left as it was and null is returned.
            bitmap.recycle();
            return scaledBitmap;
        }
        catch ( Exception e )
        {
            return null;
        }
        finally
        {
            try
            {
                if ( fileOutputStream != null )
                    fileOutputStream.close();
            }
            catch ( Exception ignore )
            {
            }
            try
            {
                if ( byteArrayOutputStream != null )
                    byteArrayOutputStream.close();
            }
            catch ( Exception ignore )
            {
            }
        }
    }

    /**
     * Swaps the extension for "_c.jpg", so "/sdcard/a/b.png" becomes "/sdcard/a/b_c.jpg"; a null
     * or empty path gives "".
     */
    public final String getCompressedPath( String path )
    {
        if ( path == null || TextUtils.isEmpty( path ) )
        {
            return "";
        }
        // The cut is made at the last dot, so a dot in a directory name stays. A path with no dot
        // gives index -1 and substring throws.
        String newPath = path.substring( 0, StringsKt.lastIndexOf( path, ".", path.length() - 1, false ) );
        Intrinsics.checkNotNullExpressionValue( newPath, "this as java.lang.String\u2026ing(startIndex, endIndex)" );
        return Intrinsics.stringPlus( newPath, "_c.jpg" );
    }

    /**
     * Prepares a photo for the normal upload: returns the original path if the file is missing or
     * cannot be decoded, the existing "_c.jpg" if one is already there, and otherwise writes a
     * downsampled, EXIF-rotated JPEG at quality 75 and returns its path.
     */
    public final String compressForUpload( String oldPath )
    {
        int degree;
        File file = new File( oldPath );
        if ( !file.exists() )
            return oldPath;

        String newPath = getCompressedPath( oldPath );
        File newFile = new File( newPath );
        // An existing compressed file is returned as is, even if the source changed since;
        // detectFaces deletes it first for that reason.
        if ( newFile.exists() )
        {
            return newPath;
        }

        // With inJustDecodeBounds set, decodeFile reads only the header and fills outWidth,
        // outHeight and outMimeType, without allocating pixels.
        BitmapFactory.Options newOpts = new BitmapFactory.Options();
        newOpts.inJustDecodeBounds = true;// 只解析图片边沿
        BitmapFactory.decodeFile( oldPath, newOpts );// 此时返回bm为空

        // Example: a 6,291,456-byte file is 6144 KB, or 6 MB, which is over the 5 MB limit below.
        float kbSize = ( float ) ( file.length() / 1024.0 );
        float mbSize = kbSize / 1024.0f;
        // Only when a side exceeds 2000 or the file exceeds 5 MB is the bounds flag cleared;
        // otherwise it stays set, the decode below returns null and the original path comes back
        // unchanged. A 7 MB file of 1800 x 1200 gets sample size 1 and is re-encoded at full size.
        if ( newOpts.outWidth > 2000 || newOpts.outHeight > 2000 || mbSize > 5 )
        {
            newOpts.inJustDecodeBounds = false;
            newOpts.inSampleSize = calculateSampleSize2000( newOpts.outWidth,
                    newOpts.outHeight );
        }

        FileOutputStream fileOutputStream = null;
        ByteArrayOutputStream baos = null;
        try
        {
            Bitmap bitmap = BitmapFactory.decodeFile( oldPath, newOpts );
            if ( bitmap == null )
            {
                return oldPath;
            }
            // Only JPEG sources carry the EXIF orientation read here; the decoded pixels are
            // turned upright so the uploaded copy shows the picture the way the gallery does.
            if ( Intrinsics.areEqual( newOpts.outMimeType, "image/jpg" )
                    || Intrinsics.areEqual( newOpts.outMimeType, "image/jpeg" ) )
            {
                degree = ExifRotationReader.readDegree( oldPath );
                bitmap = rotateBitmap( bitmap, 1.0f * degree );
            }
            baos = new ByteArrayOutputStream();
            bitmap.compress( Bitmap.CompressFormat.JPEG, 75, baos );
            fileOutputStream = new FileOutputStream( newFile );
            fileOutputStream.write( baos.toByteArray() );
            fileOutputStream.flush();
            baos.close();
            bitmap.recycle();
        }
        catch ( Exception e )
        {
            // Any failure while decoding, rotating or writing falls back to the untouched
            // original, though a partly written "_c.jpg" may remain and would be reused by the
            // next call.
            return oldPath;
        }
        finally
        {
            try
            {
                if ( fileOutputStream != null )
                    fileOutputStream.close();
            }
            catch ( Exception ignore )
            {
            }
            try
            {
                if ( baos != null )
                    baos.close();
            }
            catch ( Exception ignore )
            {
            }
        }
        return newPath;
    }

    /**
     * Stricter variant used for original-size uploads: it downsamples anything over 1024 px or 1
     * MB and then lowers the JPEG quality until the encoded size fits 1 MB or the lower bound is
     * reached. Its return rules match compressForUpload.
     */
    @VisibleForTesting
    public final String compressImage( String oldPath )
    {
        int degree;
        Intrinsics.checkNotNullParameter( oldPath, "oldPath" );
        File file = new File( oldPath );
        if ( !file.exists() )
            return oldPath;

        String newPath = getCompressedPath( oldPath );
        File newFile = new File( newPath );
        if ( newFile.exists() )
        {
            return newPath;
        }

        BitmapFactory.Options newOpts = new BitmapFactory.Options();
        newOpts.inJustDecodeBounds = true;// 只解析图片边沿
        BitmapFactory.decodeFile( oldPath, newOpts );// 此时返回bm为空

        float kbSize = ( float ) ( file.length() / 1024.0 );
        float mbSize = kbSize / 1024.0f;
        // As in compressForUpload, a picture within 1024 px and under 1 MB keeps the bounds-only
        // flag, decodes to null and is returned as its original path.
        if ( newOpts.outWidth > 1024 || newOpts.outHeight > 1024 || mbSize > 1 )
        {
            newOpts.inJustDecodeBounds = false;
            newOpts.inSampleSize = calculateSampleSize1024( newOpts.outWidth,
                    newOpts.outHeight );
        }

        FileOutputStream fileOutputStream = null;
        ByteArrayOutputStream baos = null;
        try
        {
            Bitmap bitmap = BitmapFactory.decodeFile( oldPath, newOpts );
            if ( bitmap == null )
            {
                return oldPath;
            }

            if ( Intrinsics.areEqual( newOpts.outMimeType, "image/jpg" )
                    || Intrinsics.areEqual( newOpts.outMimeType, "image/jpeg" ) )
            {
                degree = ExifRotationReader.readDegree( oldPath );
                bitmap = rotateBitmap( bitmap, 1.0f * degree );
            }

            baos = new ByteArrayOutputStream();
            // First attempt at quality 90; when the result is at most 1,048,576 bytes, these bytes
            // are written unchanged.
            int quality = 90;
            bitmap.compress( Bitmap.CompressFormat.JPEG, quality, baos );
            int newSize = baos.toByteArray().length;
            if ( newSize > 1024 * 1024 )
            {
                int arraySize;
                int min = 10;
                // Traced: the loop encodes at 80, 70, 60, 50, 40, 30 and 20, and after the 20 pass
                // quality becomes 10 and the loop ends. The last bytes are written even if they
                // are still over 1 MB.
                quality -= 10;
                // lower the quality in steps of 10 until the image fits into 1 MB
                do
                {
                    // reset empties the buffer so each pass measures only that pass's output
                    // instead of appending to the earlier encoding.
                    baos.reset();
                    bitmap.compress( Bitmap.CompressFormat.JPEG, quality, baos );
                    arraySize = baos.toByteArray().length;
                    quality -= 10;
                    if ( arraySize <= 1024 * 1024 )
                    {
                        break;
                    }
                }
                while ( quality != min );
            }
            // Whatever the buffer holds after the loop is what lands in the "_c.jpg" file.
            fileOutputStream = new FileOutputStream( newFile );
            fileOutputStream.write( baos.toByteArray() );
            fileOutputStream.flush();
            baos.close();
            bitmap.recycle();
        }
        catch ( Exception e )
        {
            return oldPath;
        }
        finally
        {
            try
            {
                if ( fileOutputStream != null )
                    fileOutputStream.close();
            }
            catch ( Exception ignore )
            {
            }
            try
            {
                if ( baos != null )
                    baos.close();
            }
            catch ( Exception ignore )
            {
            }
        }
        return newPath;
    }

    /**
     * Chooses the decoder's inSampleSize so the long side lands near 2000: each tier doubles the
     * factor as the long side doubles. Example: 4032 x 3024 has long side 4032, over 4000, so the
     * factor is 4 and the decode is 1008 x 756.
     */
    public final int calculateSampleSize2000( int bitmapWidth, int bitmapHeight )
    {
        int newWidth = bitmapWidth;
        // Odd sides are rounded up by one before the comparison, so 2001 becomes 2002 and falls
        // into the factor-2 tier, while 1999 becomes 2000 and stays at 1.
        if ( bitmapWidth % 2 == 1 )
        {
            newWidth = bitmapWidth + 1;
        }
        int newHeight = bitmapHeight;
        if ( bitmapHeight % 2 == 1 )
        {
            newHeight = bitmapHeight + 1;
        }

        int longSide = Math.max( newWidth, newHeight );
        int sampleSize = 1;
        if ( longSide <= 2000 )
        {
            sampleSize = 1;
        }
        else if ( longSide <= 4000 )
        {
            sampleSize = 2;
        }
        else if ( longSide <= 8000 )
        {
            sampleSize = 4;
        }
        else if ( longSide <= 16000 )
        {
            sampleSize = 8;
        }
        else if ( longSide <= 32000 )
        {
            sampleSize = 16;
        }
        else if ( longSide <= 64000 )
        {
            sampleSize = 32;
        }
        else if ( longSide <= 128000 )
        {
            sampleSize = 64;
        }
        else
        {
            double value = Math.ceil( ( longSide * 1.0 ) / 2000 );
            int n = 6;
            while ( !( value > Math.pow( 2, n ) ) )
            {
                n++;
            }
            sampleSize = 1 + n;
        }
        return sampleSize;
    }

    /**
     * Same scheme with power-of-two tiers starting at 1024. Example: 3000 x 2000 gives long side
     * 3000, which is within 4096, so the factor is 4.
     */
    public final int calculateSampleSize1024( int bitmapWidth, int bitmapHeight )
    {
        int newWidth = bitmapWidth;
        if ( bitmapWidth % 2 == 1 )
        {
            newWidth = bitmapWidth + 1;
        }
        int newHeight = bitmapHeight;
        if ( bitmapHeight % 2 == 1 )
        {
            newHeight = bitmapHeight + 1;
        }

        int longSide = Math.max( newWidth, newHeight );
        int sampleSize = 1;
        if ( longSide <= 1024 )
        {
            sampleSize = 1;
        }
        else if ( longSide <= 2048 )
        {
            sampleSize = 2;
        }
        else if ( longSide <= 4096 )
        {
            sampleSize = 4;
        }
        else if ( longSide <= 8192 )
        {
            sampleSize = 8;
        }
        else if ( longSide <= 16384 )
        {
            sampleSize = 16;
        }
        else if ( longSide <= 32768 )
        {
            sampleSize = 32;
        }
        else if ( longSide <= 65536 )
        {
            sampleSize = 64;
        }
        else
        {
            // Past 65536 the factor starts at 64 and doubles until it reaches the ceiling of
            // longSide / 1024. Example: 100000 gives 98, so 128 is chosen.
            double value = Math.ceil( ( longSide * 1.0 ) / 1024 );
            int n = 6;
            sampleSize = ( int ) Math.pow( 2, n );
            while ( !( value <= sampleSize ) )
            {
                n++;
                sampleSize = ( int ) Math.pow( 2, n );
            }
        }
        return sampleSize;
    }

    /**
     * Returns a copy of bm turned by rotate degrees and recycles bm; if the copy cannot be made,
     * bm itself comes back untouched.
     */
    public final Bitmap rotateBitmap( Bitmap bm, float rotate )
    {
        try
        {
            Matrix matrix = new Matrix();
            matrix.postRotate( rotate );
            Bitmap dstBM = Bitmap.createBitmap( bm, 0, 0, bm.getWidth(), bm.getHeight(),
                    matrix, true );
            if ( dstBM == null )
            {
                return bm;
            }
            // createBitmap may hand back the source itself when the matrix changes nothing, as
            // with 0 degrees; recycling it then would destroy the returned bitmap.
            if ( !Intrinsics.areEqual( dstBM, bm ) )
            {
                bm.recycle();
            }
            bm = dstBM;
            return bm;
        }
        catch ( Exception e )
        {
            return bm;
        }
    }

    /**
     * Uploads the photo for face detection and scoring; originalSize selects the 1024 px / 1 MB
     * compressor, otherwise the 2000 px one is used. The reply is turned into a PagedListResponse
     * by BitmapSizeMapper.
     */
    public final PagedListResponse<FaceInfo> requestAppearanceScore( String path, ProgressListener progressListener, boolean originalSize, int useCatch ) throws ApiException
    {
        String newPath;
        Intrinsics.checkNotNullParameter( path, "path" );
        if ( originalSize )
            newPath = compressImage( path );
        else
            newPath = compressForUpload( path );

        // Reads only the header of the file actually uploaded, which may be the original, so the
        // mapper gets the uploaded picture's own width and height in options.
        BitmapFactory.Options options = new BitmapFactory.Options();
        options.inJustDecodeBounds = true;
        BitmapFactory.decodeFile( newPath, options );

        return ( PagedListResponse ) ApiClient.uploadFile( Intrinsics.stringPlus( HostConfig.getHost(), "v1/camera/changeface/appearance/score" ), newPath,
                new FortuneRequest( useCatch, originalSize ), progressListener, new BitmapSizeMapper( options ), false, 32, null );
    }

    /**
     * Builds one FaceInfo per object in "scores", each carrying the shared checksum, request id
     * and fortune. The width and height passed in are overridden by the reply's originSize when
     * both of its values are positive.
     */
    public final PagedListResponse<FaceInfo> parseFaceInfo( Object data, int width, int height )
    {
        PagedListResponse apiResult = new PagedListResponse();
        if ( data instanceof JSONObject )
        {
            JSONObject jsonObject = ( JSONObject ) data;
            JSONArray scores = jsonObject.optJSONArray( "scores" );
            // A response without a scores array yields an PagedListResponse with no data set, unlike an
            // empty array, which sets an empty list.
            if ( scores == null )
                return apiResult;

            JSONObject originSize = jsonObject.optJSONObject( "originSize" );
            String checksum = jsonObject.optString( "checksum" );
            JSONObject fortune = jsonObject.optJSONObject( "fortune" );
            String id = jsonObject.optString( "id" );
            // A zero or missing width or height in originSize leaves the caller's dimensions in
            // place.
            if ( originSize != null )
            {
                int w = originSize.optInt( "width" );
                int h = originSize.optInt( "height" );
                if ( w > 0 && h > 0 )
                {
                    height = h;
                    width = w;
                }
            }
            // With no fortune object every fortune field is null, but a FaceFortune is still built
            // and shared by all faces.
            String compositeIndex = fortune == null ? null : fortune.optString( "compositeIndex" );
            String loveIndex = fortune == null ? null : fortune.optString( "loveIndex" );
            String workIndex = fortune == null ? null : fortune.optString( "workIndex" );
            String financialIndex = fortune == null ? null : fortune.optString( "financialIndex" );
            String healthIndex = fortune == null ? null : fortune.optString( "healthIndex" );
            String luckyColor = fortune == null ? null : fortune.optString( "luckyColor" );
            String luckyNumber = fortune == null ? null : fortune.optString( "luckyNumber" );
            String todayOverview = fortune == null ? null : fortune.optString( "todayOverview" );
            FaceFortune fortuneInfo = new FaceFortune( compositeIndex, loveIndex, workIndex, financialIndex, healthIndex,
                    luckyColor, luckyNumber, todayOverview );
            ArrayList infoList = new ArrayList();
            int last = scores.length();
            // Entries that are not JSON objects are skipped, so the list can be shorter than the
            // array.
            for ( int it = 0; it < last; it++ )
            {
                JSONObject item = scores.optJSONObject( it );
                if ( item != null )
                {
                    JSONObject location = item.optJSONObject( "location" );
                    FaceRect rect;
                    // A face without a location gets an all-zero rectangle rather than being
                    // dropped.
                    if ( location != null )
                    {
                        rect = new FaceRect( location.optInt( "x1" ), location.optInt( "y1" ), location.optInt( "x2" ), location.optInt( "y2" ) );
                    }
                    else
                    {
                        rect = new FaceRect( 0, 0, 0, 0 );
                    }
                    // optInt returns 0 and optString returns "" for missing keys, so absent fields
                    // become zeros and empty strings, never null; the null checks that follow hold
                    // for that reason.
                    int faceId = item.optInt( "id" );
                    String gender = item.optString( "gender" );
                    Intrinsics.checkNotNullExpressionValue( gender, "item.optString(\"gender\")" );
                    int age = item.optInt( "age" );
                    int realAge = item.optInt( "real_age" );
                    int score = item.optInt( "score" );
                    String desc = item.optString( "desc" );
                    Intrinsics.checkNotNullExpressionValue( desc, "item.optString(\"desc\")" );
                    Intrinsics.checkNotNullExpressionValue( checksum, "checksum" );
                    String rate = item.optString( "rate" );
                    Intrinsics.checkNotNullExpressionValue( rate, "item.optString(\"rate\")" );
                    Intrinsics.checkNotNullExpressionValue( id, "id" );
                    infoList.add( new FaceInfo( faceId, gender, age, realAge, score, desc, rect, width, height, checksum, rate, fortuneInfo, id ) );
                }
            }
            apiResult.setData( infoList );
        }
        return apiResult;
    }

    /**
     * Age change: the photo is always compressed and uploaded, and coeffs, is3D and the original
     * path go in the body. The reply text is extracted by TokenStringMapper2.
     */
    public final String requestAge( List<Integer> coeffs, String path, ProgressListener progressListener, int useCatch, boolean is3D ) throws ApiException
    {
        Intrinsics.checkNotNullParameter( coeffs, "coeffs" );
        Intrinsics.checkNotNullParameter( path, "path" );
        String newPath = compressForUpload( path );
        return ApiClient.request( Intrinsics.stringPlus( HostConfig.getHost(), "v2/camera/changeface/age" ), newPath,
                new CoeffsBody( useCatch, coeffs, is3D, path ), progressListener,
                TokenStringMapper2.INSTANCE, is3D );
    }

    /**
     * Gender change: a file is uploaded only when is3D is set; otherwise "" is passed as the
     * upload path and the original path travels only in the body.
     */
    public final String requestGender( List<Integer> coeffs, String path, ProgressListener progressListener, int useCatch, boolean is3D ) throws ApiException
    {
        Intrinsics.checkNotNullParameter( coeffs, "coeffs" );
        Intrinsics.checkNotNullParameter( path, "path" );
        String newPath = is3D ? compressForUpload( path ) : "";
        return ApiClient.request( Intrinsics.stringPlus( HostConfig.getHost(), "v2/camera/changeface/gender" ),
                newPath, new CoeffsRequest( useCatch, coeffs, is3D, path ),
                progressListener, TokenStringMapper.INSTANCE, is3D );
    }

    /**
     * Two separate flags: is3d picks the endpoint, 3D_magicface or magicface, while is3D decides
     * whether a compressed file is uploaded and is passed on to the body and the request.
     */
    public final String requestMagicFace( String path, ProgressListener progressListener, int useCatch, boolean is3d, boolean is3D ) throws ApiException
    {
        Intrinsics.checkNotNullParameter( path, "path" );
        return ApiClient.request(
                HostConfig.getHost() + "v2/camera/changeface/"
                        + ( is3d ? "3D_magicface" : "magicface" ),
                is3D ? compressForUpload( path ) : "",
                new SelectModeBody( useCatch, is3D, path ),
                progressListener, PayloadStringMapper.INSTANCE, is3D );
    }

    public final String requestMagicFaceByType( String id, String path, ProgressListener progressListener, int useCatch, boolean is3D ) throws ApiException
    {
        String url;
        Intrinsics.checkNotNullParameter( id, "id" );
        Intrinsics.checkNotNullParameter( path, "path" );
        // "1" and any unknown id both go to magicface; "2" selects 3D_magicface and "3"
        // portrait_magicface.
        switch ( id )
        {
            case "1":
                url = Intrinsics.stringPlus( HostConfig.getHost(), "v2/camera/changeface/magicface" );
                break;
            case "2":
                url = Intrinsics.stringPlus( HostConfig.getHost(), "v2/camera/changeface/3D_magicface" );
                break;
            case "3":
                url = Intrinsics.stringPlus( HostConfig.getHost(), "v2/camera/changeface/portrait_magicface" );
                break;
            default:
                url = Intrinsics.stringPlus( HostConfig.getHost(), "v2/camera/changeface/magicface" );
                break;
        }

        // Without is3D no file is sent and path reaches the server only inside SelectModeOnlyBody;
        // detect relies on this to pass a key instead of a file.
        String newPath = is3D ? compressForUpload( path ) : "";
        return ApiClient.request( url, newPath,
                new SelectModeOnlyBody( useCatch, is3D, path ),
                progressListener, MagicFaceTypeMapper.INSTANCE, is3D );
    }

    /**
     * Maps each object in "changeImages" to a FaceFusionBean of its mid and url plus the reply's
     * top-level id; data that is not a JSONObject gives an empty response without data.
     */
    public final PagedListResponse<FaceFusionBean> parseFusionImages( Object data )
    {
        PagedListResponse value = new PagedListResponse();
        if ( data instanceof JSONObject )
        {
            JSONObject it = ( JSONObject ) data;
            JSONArray changeImages = it.optJSONArray( "changeImages" );
            // A missing changeImages array returns an PagedListResponse with no data, which callers should
            // tell apart from an empty list.
            if ( changeImages == null )
            {
                return value;
            }

            // The top-level id is read once and copied into every bean; a missing id becomes "".
            String id = it.optString( "id" );
            List destination = new ArrayList();
            int length = changeImages.length();
            for ( int i = 0; i < length; i++ )
            {
                JSONObject item = changeImages.optJSONObject( i );
                if ( item != null )
                {
                    String mid = item.optString( "mid" );
                    Intrinsics.checkNotNullExpressionValue( mid, "item.optString(\"mid\")" );
                    String url = item.optString( "url" );
                    Intrinsics.checkNotNullExpressionValue( url, "item.optString(\"url\")" );
                    Intrinsics.checkNotNullExpressionValue( id, "id" );
                    destination.add( new FaceFusionBean( mid, url, id ) );
                }
            }
            value.setData( destination );
        }
        return value;
    }

    /**
     * Same walk as parseFusionImages, but each entry keeps its url and integer coeff, 0 when
     * absent, as a TricksBean; a missing array returns the response with no data set.
     */
    public final PagedListResponse<TricksBean> parseFaceImages( Object data )
    {
        PagedListResponse value = new PagedListResponse();
        if ( data instanceof JSONObject )
        {
            JSONObject it = ( JSONObject ) data;
            JSONArray changeImages = it.optJSONArray( "changeImages" );
            if ( changeImages == null )
            {
                return value;
            }

            String id = it.optString( "id" );
            List destination = new ArrayList();
            int length = changeImages.length();
            for ( int i = 0; i < length; i++ )
            {
                JSONObject item = changeImages.optJSONObject( i );
                if ( item != null )
                {
                    String url = item.optString( "url" );
                    Intrinsics.checkNotNullExpressionValue( url, "item.optString(\"url\")" );
                    int coeff = item.optInt( "coeff" );
                    Intrinsics.checkNotNullExpressionValue( id, "id" );
                    destination.add( new TricksBean( url, coeff, id ) );
                }
            }
            value.setData( destination );
        }
        return value;
    }

    /**
     * Returns the reply's "id" string, "" when the key is missing or data is not a JSONObject.
     */
    public final String parseId( Object data )
    {
        if ( data instanceof JSONObject )
        {
            String optString = ( ( JSONObject ) data ).optString( "id" );
            Intrinsics.checkNotNullExpressionValue( optString, "json.optString(\"id\")" );
            return optString;
        }
        return "";
    }

    /**
     * The v2 fusion and age-fusion calls upload no file ("") and report no progress; every value
     * travels in the request body.
     */
    public final String requestFusionV2( String useCatch, String newPath, String oldPath, int is3D ) throws ApiException
    {
        return ApiClient.request( Intrinsics.stringPlus( HostConfig.getHost(), "v2/camera/changeface/fusion" ), "",
                new ThirdPartyRequest( useCatch, newPath, oldPath, is3D ), null,
                StringExtractorB.INSTANCE, false );
    }

    public final String requestAgeFusionV2( String useCatch, String oldPath, String newPath, int is3D, String mid, String third, String appId, String appSecret ) throws ApiException
    {
        return ApiClient.request(
                Intrinsics.stringPlus( HostConfig.getHost(), "v2/camera/changeface/age_fusion" ),
                "", new MaterialBody( useCatch, oldPath, newPath, is3D, mid, third, appId, appSecret ),
                null, StringExtractorA.INSTANCE, false );
    }

    /**
     * The v1 fusion call sends the chosen material and the detected faces' JSON, checked non-null
     * first, and maps the reply with FaceInfoResultMapper.
     */
    public final PagedListResponse<FaceFusionBean> requestFusion( String id, String thirdAid, String thirdMid, String mid, JSONArray jsonFaces, int appID ) throws ApiException
    {
        Intrinsics.checkNotNullParameter( id, "id" );
        Intrinsics.checkNotNullParameter( thirdAid, "thirdAid" );
        Intrinsics.checkNotNullParameter( thirdMid, "thirdMid" );
        Intrinsics.checkNotNullParameter( mid, "mid" );
        Intrinsics.checkNotNullParameter( jsonFaces, "jsonFaces" );
        return ApiClient.request( Intrinsics.stringPlus( HostConfig.getHost(), "v1/camera/changeface/fusion" ), "",
                new FaceMergeBody( appID, mid, thirdAid, thirdMid, id, jsonFaces ),
                null, FaceInfoResultMapper.INSTANCE, false );
    }

    /**
     * Baby request: checksum, coeff, age and the faces JSON go in a FaceRequest body, with no file
     * and no progress listener.
     */
    public final PagedListResponse<TricksBean> requestBaby( String coeff, String age, String checksum, JSONArray jsonFaces, int appID ) throws ApiException
    {
        Intrinsics.checkNotNullParameter( coeff, "coeff" );
        Intrinsics.checkNotNullParameter( age, "age" );
        Intrinsics.checkNotNullParameter( checksum, "checksum" );
        Intrinsics.checkNotNullParameter( jsonFaces, "jsonFaces" );
        return ApiClient.request( Intrinsics.stringPlus( HostConfig.getHost(), "v1/camera/changeface/baby" ), "",
                new FaceRequest( appID, checksum, jsonFaces, coeff, age ),
                null, FaceLocationResultMapper.INSTANCE, false );
    }

    /**
     * Age fusion for one face: its rectangle and gender go in the body along with both country
     * values, which may be null since only the first four are checked.
     */
    public final PagedListResponse<TricksBean> requestAgeFusion( String id, String gender, String coeff, FaceRect faceLocation, int appID, String isoAlpha2, String countryCode ) throws ApiException
    {
        Intrinsics.checkNotNullParameter( id, "id" );
        Intrinsics.checkNotNullParameter( gender, "gender" );
        Intrinsics.checkNotNullParameter( coeff, "coeff" );
        Intrinsics.checkNotNullParameter( faceLocation, "faceLocation" );
        return ApiClient.request( Intrinsics.stringPlus( HostConfig.getHost(), "v1/camera/changeface/age_fusion" ), "",
                new FaceLocationBody( appID, coeff, gender, id, isoAlpha2, countryCode, faceLocation ),
                null, FaceLocationListMapper.INSTANCE, false );
    }

    /**
     * Fetches a record's result by id through requestResult, which takes no upload path or
     * listener.
     */
    public final PagedListResponse<TricksBean> requestRecordResult( String id, int appID ) throws ApiException
    {
        Intrinsics.checkNotNullParameter( id, "id" );
        return ApiClient.requestResult( Intrinsics.stringPlus( HostConfig.getHost(), "v2/camera/changeface/record/result" ),
                new IdRequest( appID, id ), ResultExtractor.INSTANCE );
    }

    /** The same client, as the fun effects' generation of it names it. */
    public static final FaceApi instance = INSTANCE;

    // The fun effects' names for the requests above (their generation of this client, called with
    // Kotlin's default-argument bridge: bit 4 of the mask leaves the progress listener out). Like
    // the Kotlin callers see them, they throw ApiException without declaring it.
    public static String requestMagicFaceByTypeWithDefaults( FaceApi api, List<Integer> coeffs, String path, ProgressListener progressListener, int useCatch, boolean is3D, int mask, Object marker )
    {
        // Despite its name, this forwards unchanged to requestFaceChange, that is to the age
        // request.
        return requestFaceChange( api, coeffs, path, progressListener, useCatch, is3D, mask, marker );
    }

    /** The age request (grow old, younger). */
    public static String requestFaceChange( FaceApi api, List<Integer> coeffs, String path, ProgressListener progressListener, int useCatch, boolean is3D, int mask, Object marker )
    {
        try
        {
            // When bit 4 is set in mask the listener argument is ignored and null is passed, so no
            // progress is reported; marker is not used.
            return api.requestAge( coeffs, path, ( mask & 4 ) != 0 ? null : progressListener, useCatch, is3D );
        }
        catch ( ApiException e )
        {
            throw FaceApi.<RuntimeException>rethrow( e );
        }
    }

    /** The magic face request of option {@code id} for the face by its id (sent in the picture's place). */
    public static String requestMagicFaceByType$default( FaceApi api, String id, int faceId, ProgressListener progressListener, int useCatch, boolean is3D, int mask, Object marker )
    {
        try
        {
            // The face id is turned into a string and sent where the picture path would go;
            // together with is3D false it reaches the body and no file is uploaded.
            return api.requestMagicFaceByType( id, String.valueOf( faceId ), ( mask & 4 ) != 0 ? null : progressListener, useCatch, is3D );
        }
        catch ( ApiException e )
        {
            throw FaceApi.<RuntimeException>rethrow( e );
        }
    }

    /** The gender request. */
    public static String requestMagicFaceByType$default( FaceApi api, List<Integer> coeffs, String path, ProgressListener progressListener, int useCatch, boolean is3D, int mask, Object marker )
    {
        try
        {
            // Same mask rule as the age wrapper, applied to the gender request.
            return api.requestGender( coeffs, path, ( mask & 4 ) != 0 ? null : progressListener, useCatch, is3D );
        }
        catch ( ApiException e )
        {
            throw FaceApi.<RuntimeException>rethrow( e );
        }
    }

    /** The age step's request: the picture's checksum, the material, the target and current ages and genders. */
    public final String requestAgeFace( String checksum, String materialId, String activityId, int selectMode, String targetAge, String currentAge, String materialGender, String photoGender )
    {
        try
        {
            // Arguments pass through by position into requestAgeFusionV2: checksum first, then
            // materialId, activityId, selectMode and the rest in order.
            return requestAgeFusionV2( checksum, materialId, activityId, selectMode, targetAge, currentAge, materialGender, photoGender );
        }
        catch ( ApiException e )
        {
            throw FaceApi.<RuntimeException>rethrow( e );
        }
    }

    /**
     * Rethrows any throwable without a checked declaration: T is inferred as RuntimeException at
     * the call sites, and the cast is erased, so the original ApiException object leaves the
     * method unchanged.
     */
    @SuppressWarnings( "unchecked" )
    private static <T extends Throwable> T rethrow( Throwable thrown ) throws T
    {
        // Callers write "throw rethrow(e)" so the compiler sees the catch block end in a throw,
        // even though this line already throws.
        throw ( T ) thrown;
    }

    // The watermark filter's generation of the face calls (it names this class ChangeFaceApi).

    /** The faces the server finds in the picture, which is written to the cache first. */
    public static List<FaceInfo> detectFaces( Context context, Bitmap bitmap, String functionType ) throws Exception
    {
        // One cache file per functionType, overwritten on every call; the stream is closed by the
        // try block before the upload reads the file.
        File file = new File( context.getCacheDir(), "face_check_" + functionType + ".jpg" );
        try ( FileOutputStream out = new FileOutputStream( file ) )
        {
            bitmap.compress( Bitmap.CompressFormat.JPEG, 90, out );
        }
        // The file name repeats across calls, so a "_c.jpg" left by an earlier call would
        // otherwise be reused with the old picture.
        new File( INSTANCE.getCompressedPath( file.getPath() ) ).delete();
        // Uses the 2000 px compressor with useCatch 0 and no progress; a picture within the limits
        // is uploaded as the quality-90 file written above.
        List<FaceInfo> faces = INSTANCE.requestAppearanceScore( file.getPath(), null, false, 0 ).getData();
        // A reply without scores leaves the data null, which becomes an empty list here, so
        // callers never get null.
        return faces == null ? new ArrayList<>() : faces;
    }

    /** The effect's result for the uploaded picture {@code key}, by the effect's request id. */
    public static DetectResult detect( String key, String options ) throws ApiException
    {
        // options is the effect's id, which selects the endpoint, and key takes the path's place;
        // with is3D false nothing is uploaded.
        String text = INSTANCE.requestMagicFaceByType( options, key, null, 0, false );
        List<DetectResult.Item> results = new ArrayList<>();
        // A null reply text yields a result with no items; otherwise there is exactly one item.
        if ( text != null )
        {
            results.add( new DetectResult.Item( text ) );
        }
        return new DetectResult( results );
    }

    /** An effect's results: the text (the result picture's address) of each. */
    public static final class DetectResult
    {
        /**
         * Holds the list as it was passed in; nothing here adds to it later.
         */
        private final List<Item> results;

        public DetectResult( List<Item> results )
        {
            this.results = results;
        }

        public List<Item> getResults()
        {
            return results;
        }

        /**
         * One result text, which may be any string the mapper returned.
         */
        public static final class Item
        {
            private final String text;

            public Item( String text )
            {
                this.text = text;
            }

            public String getText()
            {
                return text;
            }
        }
    }
}
