/*
 * Adds five entity model layers on the client, pairing each model's layer location with the static
 * method that builds its mesh.
 */
package brataren.init;

import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.client.event.EntityRenderersEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;

import brataren.client.model.ModelCopperTeleporterFix;
import brataren.client.model.ModelDiamondTeleporterFinale;
import brataren.client.model.ModelGoldenTeleporterEntityFix;
import brataren.client.model.ModelMainTeleporterEntityFinale;
import brataren.client.model.Modelensonmodel;

@Mod.EventBusSubscriber(bus = Mod.EventBusSubscriber.Bus.MOD, value = {Dist.CLIENT})
public class AdvancedTeleportersModModels {
	@SubscribeEvent
	public static void registerLayerDefinitions(EntityRenderersEvent.RegisterLayerDefinitions event) {
		// A renderer that bakes a layer location not registered here fails when it bakes that
		// layer. The order of these calls does not matter, because each location is a separate
		// key.
		event.registerLayerDefinition(ModelGoldenTeleporterEntityFix.LAYER_LOCATION, ModelGoldenTeleporterEntityFix::createBodyLayer);
		event.registerLayerDefinition(Modelensonmodel.LAYER_LOCATION, Modelensonmodel::createBodyLayer);
		event.registerLayerDefinition(ModelDiamondTeleporterFinale.LAYER_LOCATION, ModelDiamondTeleporterFinale::createBodyLayer);
		event.registerLayerDefinition(ModelCopperTeleporterFix.LAYER_LOCATION, ModelCopperTeleporterFix::createBodyLayer);
		event.registerLayerDefinition(ModelMainTeleporterEntityFinale.LAYER_LOCATION, ModelMainTeleporterEntityFinale::createBodyLayer);
	}
}
