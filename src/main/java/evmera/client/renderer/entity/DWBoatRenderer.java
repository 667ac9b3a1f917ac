package evmera.client.renderer.entity;

import com.mojang.datafixers.util.Pair;

import evmera.entitites.DWBoat;
import evmera.entitites.DWChestBoat;

import net.minecraft.client.model.BoatModel;
import net.minecraft.client.model.ChestBoatModel;
import net.minecraft.client.model.ChestRaftModel;
import net.minecraft.client.model.ListModel;
import net.minecraft.client.model.RaftModel;
import net.minecraft.client.model.geom.ModelLayerLocation;
import net.minecraft.client.model.geom.ModelLayers;
import net.minecraft.client.model.geom.ModelPart;
import net.minecraft.client.renderer.entity.BoatRenderer;
import net.minecraft.client.renderer.entity.EntityRendererProvider;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.entity.vehicle.Boat;

/**
 * Renders Evmera boats: the texture and model both follow the boat's wood type, and hasChest
 * picks the chest-boat texture folder and chest models for the whole renderer.
 */
public class DWBoatRenderer extends BoatRenderer {
	private final EntityRendererProvider.Context context;
	private final boolean hasChest;

	public DWBoatRenderer(EntityRendererProvider.Context context, boolean hasChest) {
		super(context, hasChest);
		// Kept because createBoatModel needs the context after construction to call m_174023_.
		this.context = context;
		this.hasChest = hasChest;
	}

	@Override
	public Pair<ResourceLocation, ListModel<Boat>> getModelWithLocation(Boat boat) {
		// Get the wood type from our custom boats
		String woodType;
		if (boat instanceof DWBoat dwBoat) {
			woodType = dwBoat.getWoodType();
		} else if (boat instanceof DWChestBoat dwChestBoat) {
			woodType = dwChestBoat.getWoodType();
		} else {
			// Boats that are neither DWBoat nor DWChestBoat still render, using the "pine" texture
			// and the oak-layer model.
			woodType = "pine"; // fallback
		}

		ResourceLocation texture = getTextureLocation(woodType);
		// A new model is built from the layer on every call; nothing is cached in this class.
		ListModel<Boat> model = createBoatModel(woodType);
		return Pair.of(texture, model);
	}

	private ResourceLocation getTextureLocation(String woodType) {
		// For example, "fir" gives evmera:textures/entity/boat/fir.png, or
		// evmera:textures/entity/chest_boat/fir.png when hasChest is set.
		String texturePath = hasChest ?
			"textures/entity/chest_boat/" + woodType + ".png" :
			"textures/entity/boat/" + woodType + ".png";
		return new ResourceLocation("evmera", texturePath);
	}

	private ListModel<Boat> createBoatModel(String woodType) {
		// Handle palm wood type with raft model instead of boat model
		if ("palm".equals(woodType)) {
			// "palm" takes the bamboo layers and raft models, but its texture still comes from the
			// evmera folder above.
			ModelLayerLocation layer = hasChest ?
				ModelLayers.m_233550_(Boat.Type.BAMBOO) :
				ModelLayers.m_171289_(Boat.Type.BAMBOO);
			ModelPart modelPart = this.context.m_174023_(layer);
			// The raft model must match the layer: the chest layer goes with ChestRaftModel and
			// the plain layer with RaftModel.
			return hasChest ? new ChestRaftModel(modelPart) : new RaftModel(modelPart);
		}

		// Use oak model for other wood types (they'll have their own textures)
		ModelLayerLocation layer = hasChest ?
			ModelLayers.m_233550_(Boat.Type.OAK) :
			ModelLayers.m_171289_(Boat.Type.OAK);
		ModelPart modelPart = this.context.m_174023_(layer);
		return hasChest ? new ChestBoatModel(modelPart) : new BoatModel(modelPart);
	}
}
