package crashreporter.upload;

import android.app.Activity;
import android.app.Fragment;
import android.os.AsyncTask;

import app.ads.camera.module.StringDecryptor;

import app.cache8.CrashPrefs;

public class CrashReportUploadTask extends AsyncTask<Void, Integer, Boolean> {

    public Activity activity;
    public CrashReportInfo info;

    public CrashReportUploadTask(Activity activity, CrashReportInfo info) {
        this.activity = activity;
        this.info = info;
    }

    @Override
    public Boolean doInBackground(Void... params) {
        CrashReportUploader dt = new CrashReportUploader(activity, info);
        return dt.upload();
    }
    
    @Override
    public void onPreExecute() {
        super.onPreExecute();
    }

    @Override
    public void onPostExecute(Boolean result) {
        super.onPostExecute(result);
        
        try {
            int resultType = result ? 3 : 4;
            
            if (result) {
                CrashPrefs.clearFlag(activity);
            }
            
            if (activity.isFinishing()) {
                android.os.Process.killProcess(android.os.Process.myPid());
                return;
            }
            
            Fragment resultDialog = activity.getFragmentManager().
                findFragmentByTag(StringDecryptor.decrypt("")); 
            if (null != resultDialog && resultDialog instanceof CrashReportDialogFragment) {
                CrashReportDialogFragment dialog = (CrashReportDialogFragment) resultDialog;
                dialog.dismiss();
            }
            
            CrashReportDialogFragment.showDialog(activity, resultType, info);
            
        } catch (Exception e) {
            activity.finish();
            android.os.Process.killProcess(android.os.Process.myPid());
        }
    }
}
