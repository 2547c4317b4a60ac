// Stand-in for JEI (host stand-in so the mod can build and run here).
package mezz.jei.api.ingredients;

public interface IIngredientType<T> {
    Class<? extends T> getIngredientClass();
}
