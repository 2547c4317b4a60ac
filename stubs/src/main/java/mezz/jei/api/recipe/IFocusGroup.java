// Stand-in for JEI (host stand-in so the mod can build and run here).
package mezz.jei.api.recipe;

public interface IFocusGroup {}
