// Stand-in for JEI (host stand-in so the mod can build and run here).
package mezz.jei.api.gui.drawable;

public interface IDrawableStatic extends IDrawable {}
