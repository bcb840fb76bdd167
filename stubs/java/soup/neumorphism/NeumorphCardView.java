// Stand-in: soup.neumorphism.NeumorphCardView of the neumorphism view library (no registry serves it).
// A plain FrameLayout that keeps the fill and stroke colours the screens give it; it draws no shadow.
package soup.neumorphism;

import android.content.Context;
import android.content.res.ColorStateList;
import android.util.AttributeSet;
import android.widget.FrameLayout;

public class NeumorphCardView extends FrameLayout {
    private ColorStateList strokeColor;
    private int backgroundColor;
    private float shadowElevation;

    public NeumorphCardView(Context context) {
        super(context);
    }

    public NeumorphCardView(Context context, AttributeSet attrs) {
        // The library's neumorph attributes are not read, so the getters give null or 0 until set,
        // unlike the library, which takes them from XML.
        super(context, attrs);
    }

    public NeumorphCardView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public void setStrokeColor(ColorStateList color) {
        this.strokeColor = color;
    }

    public ColorStateList getStrokeColor() {
        return strokeColor;
    }

    @Override
    public void setBackgroundColor(int color) {
        this.backgroundColor = color;
        super.setBackgroundColor(color);
    }

    public int getBackgroundColor() {
        return backgroundColor;
    }

    public void setShadowElevation(float elevation) {
        this.shadowElevation = elevation;
    }

    public float getShadowElevation() {
        return shadowElevation;
    }
}
