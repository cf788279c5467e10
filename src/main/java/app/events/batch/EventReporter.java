package app.events.batch;

import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.os.HandlerThread;
import android.os.Looper;
import android.os.Message;

import j.g.z.A;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.atomic.AtomicBoolean;

import app.ads.camera.module.StringDecryptor;
import app.events.ReportEndpoint;
import app.analytics.events.ActivityTracker;
import app.analytics.events.SdkInternalEventLogger;
import app.analytics.events.PersistentCounter;
import app.analytics.events.Reporter;
import app.analytics.events.ReflectiveConfig;
import app.analytics.model.DeliveryMode;
import app.cache.storage.util.BundleUtils;
import app.cache.storage.util.CacheFiles;
import app.cache.storage.util.AnalyticsTimePrefs;
import app.cache.storage.util.SessionUtils;
import app.cache.storage.util.TimeUtils;
import app.cache.util.AppFacade;
import app.device.info.AppVersionInfo;
import app.net.HttpResult;
import app.net.HttpSender;
import app.net.batch.BatchResponseLoader;
import app.net.batch.CrashReportRequest;
import app.net.batch.RequestBatch;
import app.network.connectivity.NetworkUtils;
import app.worker.BackgroundExecutor;
import app.worker.StatsReporter;

// Queues events and sends them in batches from a dedicated handler thread
public abstract class EventReporter extends ReportEndpoint
{
    public final String EVENT_KEY = StringDecryptor.decrypt("");
    public final String STATE_KEY = StringDecryptor.decrypt("");
    public final String MESSAGE_KEY = StringDecryptor.decrypt("");
    
    public static long lastCheckTime;
    public Handler handler;
    
    public final List<A> events = Collections.synchronizedList(new ArrayList<A>());
    public final List<List<A>> batches = Collections.synchronizedList(new ArrayList<List<A>>());
    public final List<A> pendingQueue = Collections.synchronizedList(new ArrayList<A>());
    public AtomicBoolean sending = new AtomicBoolean(false);
    
    public EventReporter()
    {
        HandlerThread ht = new HandlerThread(getThreadName());
        
        ht.start();
        
        Looper looper = ht.getLooper();
        
        initHandler(looper);
        
        PersistentCounter.init(AppFacade.getContext(), looper);
    }
    
    public boolean post(Runnable runnable)
    {
        return handler.post(runnable);
    }
    
    public final void initHandler(Looper looper)
    {
        handler = new Handler(looper)
        {
            
            @Override
            public void handleMessage(Message msg)
            {
                switch (msg.what)
                {
                    case 1:
                        handleAddMessage(msg);
                        break;
                    
                    case 2:
                        flushEvents();
                        break;
                    
                    case 3:
                        if (!StatsReporter.getInstance().isEnabled()) return;
                        
                        prepareBatches(msg.getData());
                        break;
                    
                    case 5:
                        flushActivity();
                        break;
                    
                    case 10:
                        flushPending();
                        break;
                    
                    case 11:
                        handleRetryMessage(msg);
                        break;
                    
                    case 12:
                        handleMessageBundle(msg.getData());
                        break;
                    
                    case 15:
                        reportElapsed();
                        break;
                }
            }
            
        };
    }
    
    public final void handleMessageBundle(Bundle bundle)
    {
        
        PersistentCounter.record(bundle.getString(StringDecryptor.decrypt("")));
        
    }
    
    public final void flushActivity()
    {
        ActivityTracker.flush();
    }
    
    public final void checkStale()
    {
        long interval = System.currentTimeMillis() - AnalyticsTimePrefs.getLastTime();
        
        if (interval > 10 * 60 * 1000 || interval < 0)
        {
            PersistentCounter.refresh();
        }
    }
    
    public final void postAddEvent(A event, int messageState)
    {
        Message message = handler.obtainMessage();
        message.what = 1;
        
        Bundle bundle = new Bundle();
        
        bundle.putSerializable(EVENT_KEY, event);
        bundle.putInt(STATE_KEY, messageState);
        
        message.setData(bundle);
        
        handler.sendMessage(message);
    }
    
    public final void handleRetryMessage(Message message)
    {
        if (sending.get()) return;
        
        if (NetworkUtils.isConnected(AppFacade.getContext()))
        {
            scheduleMessageRetry(message.getData().getString(MESSAGE_KEY));
        } else
        {
            scheduleRetryTick();
        }
        
    }
    
    public final void handleAddMessage(Message message)
    {
        Bundle bundle = message.getData();
        
        A event = (A) bundle.getSerializable(EVENT_KEY);
        int messageState = bundle.getInt(STATE_KEY);
        
        if (event != null)
        {
            if (events.size() >= 1000) events.remove(0);
            
            events.add(event);
        }
        
        if (Reporter.isDisabled(StringDecryptor.decrypt("")))
        {
            return;
        }
        
        if (StatsReporter.getInstance() == null)
        {
            return;
        }
        
        if (messageState == DeliveryMode.URGENT.ordinal())
        {
            if (!sending.get())
            {
                if (NetworkUtils.isConnected(AppFacade.getContext()))
                {
                    scheduleMessageRetry(StringDecryptor.decrypt(""));
                } else
                {
                    scheduleRetryTick();
                }
            }
            
        } else
        {
            if (!sending.get())
            {
                scheduleRetryTick();
            }
            
        }
    }
    
    public final void scheduleMessageRetry(String data)
    {
        handler.removeMessages(3);
        
        Message message = handler.obtainMessage();
        message.what = 3;
        
        handler.sendMessageDelayed(message, 500);
    }
    
    public final void scheduleRetryTick()
    {
        Message message = handler.obtainMessage();
        message.what = 2;
        
        handler.removeMessages(2);
        
        handler.sendMessageDelayed(message, 1000);
    }
    
    public void scheduleDelayedMessage(String data, long delay)
    {
        Message message = handler.obtainMessage();
        message.what = 11;
        
        handler.removeMessages(11);
        
        Bundle bundle = new Bundle();
        
        bundle.putString(MESSAGE_KEY, data);
        
        message.setData(bundle);
        
        handler.sendMessageDelayed(message, delay);
    }
    
    public final void scheduleDataSend(String messageData)
    {
        Message message = handler.obtainMessage();
        
        Bundle bundle = new Bundle();
        
        bundle.putString(StringDecryptor.decrypt(""), messageData);
        
        message.what = 12;
        
        message.setData(bundle);
        
        handler.sendMessage(message);
    }
    
    public final void scheduleSend()
    {
        Message message = handler.obtainMessage();
        
        message.what = 10;
        
        handler.removeMessages(10);
        
        handler.sendMessageDelayed(message, 200);
    }
    
    public void schedulePeriodic()
    {
        handler.removeMessages(5);
        
        Message message = handler.obtainMessage();
        message.what = 5;
        
        handler.sendMessageDelayed(message, 5 * 60000);
        
    }
    
    public final void flushEvents()
    {
        if (CacheFiles.save(events, getCacheId()))
            events.clear();
    }
    
    // Schedules the next elapsed-time report; the delay depends on the stored total duration
    public void schedule()
    {
        lastCheckTime = System.currentTimeMillis();
        
        long firstTimeUserDuration = AnalyticsTimePrefs.getTotalDuration();
        
        if (TimeUtils.isEarlyStage(firstTimeUserDuration))
        {
            handler.sendMessageDelayed(handler.obtainMessage(15), 15 * 1000);
        } else if (TimeUtils.isMiddleStage(firstTimeUserDuration))
        {
            handler.sendMessageDelayed(handler.obtainMessage(15), 60 * 1000);
        } else
        {
            handler.sendMessageDelayed(handler.obtainMessage(15), 5 * 60 * 1000);
        }
    }
    
    public final void reportElapsed()
    {
        long delta = System.currentTimeMillis() - lastCheckTime;
        
        if (delta > 0 && delta < 10 * 60 * 1000)
        {
            long totalCompletionDuration = AnalyticsTimePrefs.getTotalDuration() + delta;
            
            AnalyticsTimePrefs.setTotalDuration(totalCompletionDuration);
            
            Bundle bundle = new Bundle();
            
            bundle.putString(StringDecryptor.decrypt(""), StringDecryptor.decrypt(""));
            bundle.putString(StringDecryptor.decrypt(""), StringDecryptor.decrypt(""));
            bundle.putInt(StringDecryptor.decrypt(""), AppVersionInfo.getCode());
            bundle.putLong(StringDecryptor.decrypt(""), delta);
            bundle.putLong(StringDecryptor.decrypt(""), totalCompletionDuration);
            
            SdkInternalEventLogger.getInstance().trackEvent(67301493, bundle);
        }
        
        schedule();
    }
    
    public void cancelTimer()
    {
        handler.removeMessages(5);
    }
    
    public final void flushPending()
    {
        if (CacheFiles.save(pendingQueue, getCacheId()))
            pendingQueue.clear();
    }
    
    public interface EventCallback
    {
        void onBatchFinished(int statusCode, int batchIndex);
        
    }
    
    public void sendBatches(final List<List<A>> batches, final ReflectiveConfig config, final int httpTimeout)
    {
        if (sending.get())
        {
            SdkInternalEventLogger.logCode(32);
            
            return;
        }
        
        sending.set(true);
        
        BackgroundExecutor.executor.execute(new Runnable()
        {
            
            @Override
            public void run()
            {
                sendBatchAt(batches, batches.size() - 1, config, httpTimeout, new EventCallback()
                {
                    
                    @Override
                    public void onBatchFinished(int statusCode, int batchIndex)
                    {
                        if (statusCode == 0)
                        {
                            batches.clear();
                            
                            sending.set(false);
                        } else
                        {
                            for (int i = 0; i <= batchIndex; i++)
                            {
                                pendingQueue.addAll(batches.get(i));
                            }
                            
                            batches.clear();
                            sending.set(false);
                            scheduleSend();
                        }
                        
                    }
                    
                });
                
            }
            
        });
        
    }
    
    // Sends from the last batch down; on a failure, batches 0..batchIndex are kept for a retry
    public final void sendBatchAt(final List<List<A>> batches, final int batchIndex, final ReflectiveConfig config, final int httpTimeout, final EventCallback callback)
    {
        List<A> batch = batches.get(batchIndex);
        
        if (batch == null || batch.size() <= 0) return;
        
        RequestBatch dataset = new RequestBatch(batch, null, SessionUtils.getSession(AppFacade.getContext()), 0);
        
        Context ctx = AppFacade.getContext();
        
        CrashReportRequest request = new CrashReportRequest(ctx, config, dataset, httpTimeout);
        
        HttpResult result = new HttpSender<>(ctx, request, new BatchResponseLoader(ctx, dataset), false, null, StringDecryptor.decrypt("")).send();
        
        boolean hasMore = batchIndex > 0;
        
        boolean success = result.code == 0;
        
        BundleUtils.recordResult(result.code, request.getServerUrl());
        
        if (!success)
        {
            Bundle bundle = new Bundle();
            
            bundle.putInt(StringDecryptor.decrypt(""), result.code);
            
            SdkInternalEventLogger.logEvent(5, bundle);
            
            callback.onBatchFinished(result.code, batchIndex);
            
        } else
        {
            if (hasMore)
            {
                sendBatchAt(batches, batchIndex - 1, config, httpTimeout, callback);
            } else
            {
                callback.onBatchFinished(result.code, batchIndex);
                
            }
        }
    }
    
    public final void prepareBatches(Bundle data)
    {
        if (data == null) return;
        
        List<A> events = new ArrayList<>();
        
        events.addAll(this.events);
        
        events.addAll(CacheFiles.load(getCacheId()));
        
        final int BATCH_SIZE = 100;
        
        int batchesCount = Double.valueOf(Math.ceil(events.size() * 1.0 / BATCH_SIZE)).intValue();
        
        for (int i = 0; i < batchesCount; i++)
        {
            if (i + 1 == batchesCount)
            {
                List<A> batch = new ArrayList<>();
                
                for (int j = i * BATCH_SIZE, len = events.size(); j < len; j++)
                {
                    batch.add(events.get(j));
                }
                
                batches.add(batch);
            } else
            {
                List<A> batch = new ArrayList<>();
                
                for (int j = i * BATCH_SIZE, len = (i + 1) * BATCH_SIZE; j < len; j++)
                {
                    batch.add(events.get(j));
                }
                
                batches.add(batch);
            }
        }
        
        events.clear();
        
        this.events.clear();
        
        if (batches != null && batches.size() > 0)
            sendBatches(batches, StatsReporter.getInstance().getConfig(), getHttpTimeout());
    }
    
    // The handler thread's name, the file the unsent events are kept under and the send timeout.
    public String getThreadName()
    {
        return getClass().getName();
    }
    
    public String getCacheId()
    {
        return getClass().getName();
    }
    
    public int getHttpTimeout()
    {
        return 15000;
    }
    
}
