package app.home.cards;

import android.graphics.drawable.Drawable;
import android.widget.ImageView;

import com.bumptech.glide.request.target.CustomTarget;
import com.bumptech.glide.request.transition.Transition;

import app.ads.camera.module.StringDecryptor;
import app.deeplink2.DeepLinkNavigation;
import app.ads.camera.module.bridge.EventTrackerKt;

public final class HomeCardImageTarget
   extends CustomTarget<Drawable>
{
  public final ImageView view;
  public final HomeCardViewHolder holder;
  public final String url;
  
  public HomeCardImageTarget(ImageView view, HomeCardViewHolder holder, String url)
  {
    this.view = view;
    this.holder = holder;
    this.url = url;
  }
  
  @Override
  public void onLoadCleared(Drawable placeholder)
  {
    view.setImageDrawable(placeholder);
  }
  
  @Override
  public void onLoadFailed(Drawable errorDrawable)
  {
    view.setImageDrawable(errorDrawable);
  }
  
  @Override
  public void onResourceReady(Drawable resource, Transition<? super Drawable> transition)
  {
    view.setImageDrawable(resource);
    if (!HomeCardViewHolder.isExpanded(holder))
    {
      String deep = DeepLinkNavigation.Companion.isDeepLink(url) ? DeepLinkNavigation.Companion.getDeepLink(url) : "";
      EventTrackerKt.logEvent(StringDecryptor.decrypt(""), null, StringDecryptor.decrypt(""), deep, null, url, null, null, null, null, null, 2002, null);
    }
    HomeCardViewHolder.setExpanded(holder, true);
  }
  
  @Override
  public void onLoadStarted(Drawable placeholder)
  {
  }
}
