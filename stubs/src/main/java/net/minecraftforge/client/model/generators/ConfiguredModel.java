// Stand-in for Forge 47's ConfiguredModel, not the real class: a model as one block state uses
// it, turned by whole quarter turns.
package net.minecraftforge.client.model.generators;

import java.util.ArrayList;
import java.util.List;
import java.util.function.Function;

import com.google.gson.JsonObject;

public final class ConfiguredModel {
    public final ModelFile model;
    public final int rotationX;
    public final int rotationY;

    public ConfiguredModel(ModelFile model, int rotationX, int rotationY) {
        checkRotation("x", rotationX);
        checkRotation("y", rotationY);
        this.model = model;
        this.rotationX = rotationX;
        this.rotationY = rotationY;
    }

    public ConfiguredModel(ModelFile model) { this(model, 0, 0); }

    private static void checkRotation(String axis, int rotation) {
        if (rotation != 0 && rotation != 90 && rotation != 180 && rotation != 270) {
            throw new IllegalArgumentException("Invalid " + axis + "-rotation value: " + rotation);
        }
    }

    JsonObject toJson() {
        JsonObject json = new JsonObject();
        json.addProperty("model", model.getLocation().toString());
        if (rotationX != 0) json.addProperty("x", rotationX);
        if (rotationY != 0) json.addProperty("y", rotationY);
        return json;
    }

    public static Builder<?> builder() { return new Builder<>(null, List.of()); }

    static Builder<VariantBlockStateBuilder> builder(VariantBlockStateBuilder outer, VariantBlockStateBuilder.PartialBlockstate state) {
        return new Builder<>(models -> outer.setModels(state, models), List.of());
    }

    public static class Builder<T> {
        private final Function<ConfiguredModel[], T> callback;
        private final List<ConfiguredModel> otherModels;
        private ModelFile modelFile;
        private int rotationX;
        private int rotationY;

        Builder(Function<ConfiguredModel[], T> callback, List<ConfiguredModel> otherModels) {
            this.callback = callback;
            this.otherModels = otherModels;
        }

        public Builder<T> modelFile(ModelFile model) {
            this.modelFile = model;
            return this;
        }

        public Builder<T> rotationX(int value) {
            this.rotationX = value;
            return this;
        }

        public Builder<T> rotationY(int value) {
            this.rotationY = value;
            return this;
        }

        public ConfiguredModel[] build() {
            List<ConfiguredModel> models = new ArrayList<>(otherModels);
            // A missing model file is not caught here and only fails later, in toJson; Forge's
            // builder checks for it on build and throws a NullPointerException.
            models.add(new ConfiguredModel(modelFile, rotationX, rotationY));
            return models.toArray(new ConfiguredModel[0]);
        }

        /** Ends a builder begun by a partial state: sets its models and returns the block's builder. */
        public T addModel() {
            if (callback == null) throw new IllegalStateException("Cannot use addModel() without an owning builder present");
            return callback.apply(build());
        }
    }
}
