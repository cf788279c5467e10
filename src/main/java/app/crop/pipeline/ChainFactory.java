/*
 * Builds a step chain from the registry using the request config's type, falling back to chain
 * type 1 when the request or config is null.
 */
package app.crop.pipeline;

import android.util.Log;

import app.crop.core.CropRequest;
import app.crop.core.pipeline.chain.registry.ChainRegistry;
import app.crop.flip.ProcessStep;

public class ChainFactory{
  public static boolean debug;

  public static ProcessStep createProcessChain(CropRequest task) {
    if(task == null || task.getConfig() == null)
      return ChainRegistry.getChain(1).build();
    if(debug)
      Log.d("CROPCHAIN:","createProcessChain: " + task.getConfig().getType());
    return ChainRegistry.getChain(task.getConfig().getType()).build();
  }
}
