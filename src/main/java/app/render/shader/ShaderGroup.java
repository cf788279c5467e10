/*
 * Runs an ordered list of child programs ahead of its own base pass. addProgram puts each child in
 * both lists. Children still pending are created and sized on the next activation, using the
 * group's current size. onSurfaceCreated creates every child and empties the pending list, and
 * onSurfaceChanged resizes every child. init must be called before addProgram, since it allocates
 * both lists.
 */
package app.render.shader;

import android.content.res.Resources;

import java.util.Vector;

public class ShaderGroup extends BaseShader {
    public Vector<GlProgram> programs;
    public Vector<GlProgram> pending;

    public ShaderGroup(Resources res) {
        super(res);
    }

    synchronized public void addProgram(GlProgram program){
        programs.add(program);
        pending.add(program);
    }


    @Override
    public void activate(int fullTextureIndex){
        // Gives children added after surface setup their GL objects before they are used.
        if(pending.size()>0){
            flushPending(width, height);
        }
        int index = fullTextureIndex;
        for(int i=0;i<programs.size(); i++){
            // The returned index becomes the next child's input, and the last one goes to the base
            // pass.
            index = programs.get(i).activateIndex(index);
        }
        super.activate(index);
    }

    @Override
    public int activateIndex(int fullTextureIndex){
        int index = fullTextureIndex;
        if(pending.size()>0){
            flushPending(width, height);
        }
        for(int i=0;i<programs.size(); i++){
            index = programs.get(i).activateIndex(index);
        }
        return super.activateIndex(index);
    }

    // Creates and sizes programs that were added after the surface was set up
    public final void flushPending(int width, int height){
        for(GlProgram gp: pending){
            gp.create();
            gp.setSize(width, height);
        }
        // Emptied so that each pending child is created only once.
        pending.removeAllElements();
    }



    @Override
    synchronized public void onSurfaceCreated(){
        super.onSurfaceCreated();
        for (GlProgram gp: programs){
            gp.create();
        }
        // Every child was just created, so keeping them pending would create them a second time on
        // the next activation.
        pending.clear();
    }


    @Override
    synchronized public void onSurfaceChanged(int width, int height){
        super.onSurfaceChanged(width, height);
        for (GlProgram gp: programs){
            gp.setSize(width, height);
        }
    }
    @Override
    public void init(){
        super.init();
        programs = new Vector<>();
        pending = new Vector<>();
    }
}
