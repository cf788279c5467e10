package app.crash.guard;

import android.os.Build;
import android.os.Handler;
import android.os.Message;
import android.os.Process;
import android.util.Log;
import android.view.WindowManager;

import app.crash.guard.guard.HiddenApi;
import app.hidden.reflect.CallbackSetter;
import app.hidden.reflect.ThreadAccess;
import app.ads.camera.module.StringDecryptor;

import kotlin.jvm.internal.Intrinsics;
import kotlin.text.StringsKt;

public final class CrashGuard {
    public static final CrashGuard INSTANCE = new CrashGuard();

    public final void install() {
        Handler handler = ThreadAccess.INSTANCE.getMainHandler();
        boolean hooked = handler != null && CallbackSetter.INSTANCE.setCallback(handler, new SafeCallback(handler));
        if (HiddenApi.INSTANCE.isEnabled()) {
            Log.i(StringDecryptor.decode(""), StringDecryptor.decode("") + StringDecryptor.decode(hooked ? "" : "") + '.');
        }
    }

    // Forwards selected messages to the wrapped handler per API level and ends the process
    // when one of the expected exceptions is thrown while handling them.
    public static final class SafeCallback implements Handler.Callback {
        public final Handler delegate;

        public SafeCallback(Handler handler) {
            Intrinsics.checkNotNull(handler, StringDecryptor.decode(""));
            this.delegate = handler;
        }

        @Override
        public boolean handleMessage(android.os.Message msg) {
            Intrinsics.checkNotNull(msg, StringDecryptor.decode(""));
            boolean handled;
            switch (Build.VERSION.SDK_INT) {
                case 21:
                case 22: {
                    handled = handleApi21(msg);
                    break;
                }
                case 23: {
                    handled = handleApi23(msg);
                    break;
                }
                case 24: {
                    handled = handleApi24(msg);
                    break;
                }
                case 25: {
                    handled = handleApi25(msg);
                    break;
                }
                case 26: {
                    handled = handleApi26(msg);
                    break;
                }
                case 27: {
                    handled = handleApi27(msg);
                    break;
                }
                case 28: {
                    handled = handleApi28(msg);
                    break;
                }
                case 29: {
                    handled = handleApi29(msg);
                    break;
                }
                case 30: {
                    handled = handleApi30(msg);
                    break;
                }
                default: {
                    handled = false;
                }
            }
            return handled;
        }

        public final boolean handleApi21(android.os.Message msg) {
            boolean handled = false;
            switch (msg.what) {
                case 100:
                case 126: {
                    try {
                        this.delegate.handleMessage(msg);
                        handled = true;
                    } catch (WindowManager.BadTokenException unused) {
                        Process.killProcess(Process.myPid());
                        handled = true;
                    } catch (RuntimeException e) {
                        String detail = e.getMessage();
                        if (StringsKt.contains(detail != null ? detail : "", StringDecryptor.decode(""), false)) {
                            Process.killProcess(Process.myPid());
                            handled = true;
                        } else {
                            String detail2 = e.getMessage();
                            if (StringsKt.contains(detail2 != null ? detail2 : "", StringDecryptor.decode(""), false)) {
                                Process.killProcess(Process.myPid());
                                handled = true;
                            } else {
                                throw e;
                            }
                        }
                    }
                    break;
                }
                case 109: {
                    try {
                        this.delegate.handleMessage(msg);
                        handled = true;
                    } catch (IllegalArgumentException e) {
                        String detail = e.getMessage();
                        if (StringsKt.contains(detail != null ? detail : "", StringDecryptor.decode(""), false)) {
                            Process.killProcess(Process.myPid());
                            handled = true;
                        } else {
                            throw e;
                        }
                    }
                    break;
                }
            }
            return handled;
        }

        public final boolean handleApi23(android.os.Message msg) {
            boolean handled = false;
            switch (msg.what) {
                case 100:
                case 126: {
                    try {
                        this.delegate.handleMessage(msg);
                        handled = true;
                        return handled;
                    } catch (WindowManager.BadTokenException unused) {
                        Process.killProcess(Process.myPid());
                        handled = true;
                        return handled;
                    } catch (RuntimeException e) {
                        String detail = e.getMessage();
                        if (StringsKt.contains(detail != null ? detail : "", StringDecryptor.decode(""), false)) {
                            Process.killProcess(Process.myPid());
                            handled = true;
                            return handled;
                        } else {
                            throw e;
                        }
                    }
                }
                default: {
                    break;
                }
            }
            return handled;
        }

        public final boolean handleApi24(android.os.Message msg) {
            boolean handled = false;
            switch (msg.what) {
                case 100:
                case 126: {
                    try {
                        this.delegate.handleMessage(msg);
                        handled = true;
                        return handled;
                    } catch (WindowManager.BadTokenException unused) {
                        Process.killProcess(Process.myPid());
                        handled = true;
                        return handled;
                    } catch (RuntimeException e) {
                        String detail = e.getMessage();
                        if (StringsKt.contains(detail != null ? detail : "", StringDecryptor.decode(""), false)) {
                            Process.killProcess(Process.myPid());
                            handled = true;
                            return handled;
                        } else {
                            throw e;
                        }
                    }
                }
                default: {
                    break;
                }
            }
            return handled;
        }

        public final boolean handleApi25(android.os.Message msg) {
            boolean handled = false;
            switch (msg.what) {
                case 100:
                case 126: {
                    try {
                        this.delegate.handleMessage(msg);
                        handled = true;
                        return handled;
                    } catch (WindowManager.BadTokenException unused) {
                        Process.killProcess(Process.myPid());
                        handled = true;
                        return handled;
                    } catch (RuntimeException e) {
                        String detail = e.getMessage();
                        if (StringsKt.contains(detail != null ? detail : "", StringDecryptor.decode(""), false)) {
                            Process.killProcess(Process.myPid());
                            handled = true;
                            return handled;
                        } else {
                            throw e;
                        }
                    }
                }
                default: {
                    break;
                }
            }
            return handled;
        }

        public final boolean handleApi26(android.os.Message msg) {
            boolean handled = false;
            switch (msg.what) {
                case 100:
                case 126: {
                    try {
                        this.delegate.handleMessage(msg);
                        handled = true;
                        return handled;
                    } catch (WindowManager.BadTokenException unused) {
                        Process.killProcess(Process.myPid());
                        handled = true;
                        return handled;
                    } catch (RuntimeException e) {
                        String detail = e.getMessage();
                        if (StringsKt.contains(detail != null ? detail : "", StringDecryptor.decode(""), false)) {
                            Process.killProcess(Process.myPid());
                            handled = true;
                            return handled;
                        } else {
                            throw e;
                        }
                    }
                }
                default: {
                    break;
                }
            }
            return handled;
        }

        public final boolean handleApi27(android.os.Message msg) {
            boolean handled = false;
            switch (msg.what) {
                case 100:
                case 110:
                case 126: {
                    try {
                        this.delegate.handleMessage(msg);
                        handled = true;
                        return handled;
                    } catch (WindowManager.BadTokenException unused) {
                        Process.killProcess(Process.myPid());
                        handled = true;
                        return handled;
                    } catch (NullPointerException e) {
                        String detail = e.getMessage();
                        if (StringsKt.contains(detail != null ? detail : "", StringDecryptor.decode(""), false)) {
                            Process.killProcess(Process.myPid());
                            handled = true;
                            return handled;
                        } else {
                            throw e;
                        }
                    } catch (RuntimeException e) {
                        String detail = e.getMessage();
                        if (StringsKt.contains(detail != null ? detail : "", StringDecryptor.decode(""), false)) {
                            Process.killProcess(Process.myPid());
                            handled = true;
                            return handled;
                        } else {
                            throw e;
                        }
                    }
                }
                default: {
                    break;
                }
            }
            return handled;
        }

        public final boolean handleApi28(android.os.Message msg) {
            boolean handled = false;
            switch (msg.what) {
                case 110:
                case 159: {
                    try {
                        this.delegate.handleMessage(msg);
                        handled = true;
                        return handled;
                    } catch (WindowManager.BadTokenException unused) {
                        Process.killProcess(Process.myPid());
                        handled = true;
                        return handled;
                    } catch (NullPointerException e) {
                        String detail = e.getMessage();
                        if (StringsKt.contains(detail != null ? detail : "", StringDecryptor.decode(""), false)) {
                            Process.killProcess(Process.myPid());
                            handled = true;
                            return handled;
                        } else {
                            throw e;
                        }
                    } catch (RuntimeException e) {
                        String detail = e.getMessage();
                        if (StringsKt.contains(detail != null ? detail : "", StringDecryptor.decode(""), false)) {
                            Process.killProcess(Process.myPid());
                            handled = true;
                            return handled;
                        } else {
                            throw e;
                        }
                    }
                }
                default: {
                    break;
                }
            }
            return handled;
        }

        public final boolean handleApi29(android.os.Message msg) {
            boolean handled = false;
            switch (msg.what) {
                case 110:
                case 159: {
                    try {
                        this.delegate.handleMessage(msg);
                        handled = true;
                        return handled;
                    } catch (WindowManager.BadTokenException unused) {
                        Process.killProcess(Process.myPid());
                        handled = true;
                        return handled;
                    } catch (NullPointerException e) {
                        String detail = e.getMessage();
                        if (StringsKt.contains(detail != null ? detail : "", StringDecryptor.decode(""), false)) {
                            Process.killProcess(Process.myPid());
                            handled = true;
                            return handled;
                        } else {
                            throw e;
                        }
                    } catch (RuntimeException e) {
                        String detail = e.getMessage();
                        if (StringsKt.contains(detail != null ? detail : "", StringDecryptor.decode(""), false)) {
                            Process.killProcess(Process.myPid());
                            handled = true;
                            return handled;
                        } else {
                            throw e;
                        }
                    }
                }
                default: {
                    break;
                }
            }
            return handled;
        }

        public final boolean handleApi30(android.os.Message msg) {
            boolean handled = false;
            switch (msg.what) {
                case 159: {
                    try {
                        this.delegate.handleMessage(msg);
                        handled = true;
                        return handled;
                    } catch (WindowManager.BadTokenException unused) {
                        Process.killProcess(Process.myPid());
                        handled = true;
                        return handled;
                    } catch (RuntimeException e) {
                        String detail = e.getMessage();
                        if (StringsKt.contains(detail != null ? detail : "", StringDecryptor.decode(""), false)) {
                            Process.killProcess(Process.myPid());
                            handled = true;
                            return handled;
                        } else {
                            throw e;
                        }
                    }
                }
                default: {
                    break;
                }
            }
            return handled;
        }
    }
}
