// Stand-in: soup.neumorphism.NeumorphButton of the neumorphism view library (no registry serves it).
// A plain AppCompatButton that keeps the soft-shadow settings the screens give it; it draws no shadow.
package soup.neumorphism;

import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatButton;

public class NeumorphButton extends AppCompatButton {
    private float shadowElevation;
    private int shadowColorLight;
    private int shadowColorDark;
    private int backgroundColor;

    public NeumorphButton(Context context) {
        super(context);
    }

    public NeumorphButton(Context context, AttributeSet attrs) {
        // Attributes go only to AppCompatButton; the library's neumorph attributes are not read,
        // so the shadow getters give 0 until set, unlike the library.
        super(context, attrs);
    }

    public NeumorphButton(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public void setShadowElevation(float elevation) {
        this.shadowElevation = elevation;
    }

    public float getShadowElevation() {
        return shadowElevation;
    }

    public void setShadowColorLight(int color) {
        this.shadowColorLight = color;
    }

    public int getShadowColorLight() {
        return shadowColorLight;
    }

    public void setShadowColorDark(int color) {
        this.shadowColorDark = color;
    }

    public int getShadowColorDark() {
        return shadowColorDark;
    }

    @Override
    public void setBackgroundColor(int color) {
        this.backgroundColor = color;
        super.setBackgroundColor(color);
    }

    public int getBackgroundColor() {
        return backgroundColor;
    }
}
