/*
 * Fills an eight-float array with a rectangle's four corners, then reorders the corners to flip
 * and rotate it. transform stores the caller's array in quad and fills it from the projection's
 * region, or from Projection.DEFAULT if there is none. It then flips before rotating. The helpers
 * act on that shared field, so they need quad to be set first.
 */
package app.render.base;

public class QuadUtils
{
    /**
     * Points at the array last passed to transform, which is then changed in place rather than
     * copied.
     */
    public static float[] quad;

    public static float[] transform(float quadVertices[], Projection projection)
    {
        quad = quadVertices;

        // initialize the quad based on the projection provided
        if (projection.getRegion() != null)
        {
            setQuad(projection.getRegion().x, projection.getRegion().y, projection.getRegion().width, projection.getRegion().height);
        }
        else
        {
            Projection.Factory projectionFactory = Projection.DEFAULT;
            setQuad(projectionFactory.x, projectionFactory.y, projectionFactory.width, projectionFactory.height);
        }

        // apply the flip and rotation
        flip(projection.getFlip());
        rotate(projection.getRotation());

        return quad;
    }

    public static void flip(int value)
    {
        // 2002 swaps the x values of corners that share a y, 2003 swaps the y values of corners
        // that share an x, and 2004 does both; other values leave the quad unchanged.
        if (value == 2002)
        {
            swap(quad, 0, 2);
            swap(quad, 4, 6);
        }
        else if (value == 2003)
        {
            swap(quad, 1, 5);
            swap(quad, 3, 7);
        }
        else if (value == 2004)
        {
            swap(quad, 0, 2);
            swap(quad, 4, 6);
            swap(quad, 1, 5);
            swap(quad, 3, 7);
        }
    }

    public static void swap(float[] array, int i, int j)
    {
        float swap = array[i];
        array[i] = array[j];
        array[j] = swap;
    }

    /**
     * The corners are stored as pairs (x,y), (x+width,y), (x,y+height), (x+width,y+height), so
     * 0,0,2,1 gives [0,0,2,0,0,1,2,1].
     */
    public static void setQuad(float x, float y, float width, float height)
    {
        float p2x = x + width;
        float p2y = y + height;

        quad[0] = x;
        quad[1] = y;
        quad[2] = p2x;
        quad[3] = y;
        quad[4] = x;
        quad[5] = p2y;
        quad[6] = p2x;
        quad[7] = p2y;
    }

    public static void rotate(int value)
    {
        // 90 shifts each corner one step along the cycle 0←4←6←2←0, 270 runs that cycle the other
        // way, and 180 swaps diagonal corners.
        if (value == 90)
        {
            float v1 = quad[0];
            float v2 = quad[1];
            quad[0] = quad[4];
            quad[1] = quad[5];
            quad[4] = quad[6];
            quad[5] = quad[7];
            quad[6] = quad[2];
            quad[7] = quad[3];
            quad[2] = v1;
            quad[3] = v2;
        }
        else if (value == 270)
        {
            float v1 = quad[0];
            float v2 = quad[1];
            quad[0] = quad[2];
            quad[1] = quad[3];
            quad[2] = quad[6];
            quad[3] = quad[7];
            quad[6] = quad[4];
            quad[7] = quad[5];
            quad[4] = v1;
            quad[5] = v2;
        }
        else if (value == 180)
        {
            swap(quad, 0, 6);
            swap(quad, 1, 7);
            swap(quad, 2, 4);
            swap(quad, 3, 5);
        }
    }
}
