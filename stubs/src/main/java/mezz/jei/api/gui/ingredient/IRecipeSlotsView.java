// Stand-in for JEI (host stand-in so the mod can build and run here).
package mezz.jei.api.gui.ingredient;

public interface IRecipeSlotsView {}
