/*
 * Builds and animates a second six-part entity model in the advanced_teleporters namespace. It is
 * laid out like the file above: createBodyLayer builds the part tree, the constructor fetches each
 * top-level part by name, the setup method writes values from ageInTicks into five parts, and the
 * draw method passes all six the same arguments. boneShaft4 is declared with no boxes or children
 * and is never written by the setup method, so only its fixed pose is defined.
 */
package brataren.client.model;

import com.mojang.blaze3d.vertex.PoseStack;
import com.mojang.blaze3d.vertex.VertexConsumer;

import net.minecraft.client.model.EntityModel;
import net.minecraft.client.model.geom.ModelLayerLocation;
import net.minecraft.client.model.geom.ModelPart;
import net.minecraft.client.model.geom.PartPose;
import net.minecraft.client.model.geom.builders.CubeDeformation;
import net.minecraft.client.model.geom.builders.CubeListBuilder;
import net.minecraft.client.model.geom.builders.LayerDefinition;
import net.minecraft.client.model.geom.builders.MeshDefinition;
import net.minecraft.client.model.geom.builders.PartDefinition;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.entity.Entity;

public class ModelMainTeleporterEntityFinale<T extends Entity> extends EntityModel<T> {
	public static final ModelLayerLocation LAYER_LOCATION = new ModelLayerLocation(new ResourceLocation("advanced_teleporters", "model_main_teleporter_entity_finale"), "main");
	public final ModelPart boneShaft1;
	public final ModelPart boneShaft4;
	public final ModelPart base1;
	public final ModelPart base2;
	public final ModelPart base3;
	public final ModelPart Stuffnside;

	/**
	 * Names must match the top-level names in createBodyLayer exactly, including the spelling
	 * Stuffnside.
	 */
	public ModelMainTeleporterEntityFinale(ModelPart root) {
		this.boneShaft1 = root.m_171324_("boneShaft1");
		this.boneShaft4 = root.m_171324_("boneShaft4");
		this.base1 = root.m_171324_("base1");
		this.base2 = root.m_171324_("base2");
		this.base3 = root.m_171324_("base3");
		this.Stuffnside = root.m_171324_("Stuffnside");
	}

	public static LayerDefinition createBodyLayer() {
		MeshDefinition meshdefinition = new MeshDefinition();
		PartDefinition partdefinition = meshdefinition.m_171576_();

		// boneShaft1's own boxes are two 5 by 1 by 32 layers at 24 and -25 plus two 48-high
		// uprights. In z they span -15.6982 to 16.3018, which is centred once the pose offset
		// -0.3018 is added.
		PartDefinition boneShaft1 = partdefinition.m_171599_("boneShaft1", CubeListBuilder.m_171558_().m_171514_(84, 33).m_171488_(-2.8775F, 24.0F, -15.6982F, 5.0F, 1.0F, 32.0F, new CubeDeformation(0.0F))
		.m_171514_(72, 100).m_171488_(-2.8775F, -24.0F, 15.3018F, 5.0F, 48.0F, 1.0F, new CubeDeformation(0.0F))
		.m_171514_(84, 0).m_171488_(-2.8775F, -25.0F, -15.6982F, 5.0F, 1.0F, 32.0F, new CubeDeformation(0.0F))
		.m_171514_(84, 100).m_171488_(-2.8775F, -24.0F, -15.6982F, 5.0F, 48.0F, 1.0F, new CubeDeformation(0.0F)), PartPose.m_171419_(-0.1225F, -10.0F, -0.3018F));

		// cube_r1, cube_r3 and cube_r5 share the offset (0.1225, 24, 0.3018), whose x and z are
		// the negation of the parent's. Each carries an upright plus two 5 by 1 by 32 layers at
		// -49 and 0. Their third pose values, -0.7854, -2.3562 and -1.5708, are 1, 3 and 2 times
		// 0.7854. The single-upright children cube_r2, cube_r4 and cube_r6 reuse those values at
		// other offsets.
		boneShaft1.m_171599_("cube_r1", CubeListBuilder.m_171558_().m_171514_(0, 99).m_171488_(-3.0F, -48.0F, -16.0F, 5.0F, 48.0F, 1.0F, new CubeDeformation(0.0F))
		.m_171514_(0, 0).m_171488_(-3.0F, -49.0F, -16.0F, 5.0F, 1.0F, 32.0F, new CubeDeformation(0.0F))
		.m_171514_(0, 33).m_171488_(-3.0F, 0.0F, -16.0F, 5.0F, 1.0F, 32.0F, new CubeDeformation(0.0F)), PartPose.m_171423_(0.1225F, 24.0F, 0.3018F, 0.0F, -0.7854F, 0.0F));

		boneShaft1.m_171599_("cube_r2", CubeListBuilder.m_171558_().m_171514_(12, 99).m_171488_(-3.0F, -48.0F, -16.0F, 5.0F, 48.0F, 1.0F, new CubeDeformation(0.0F)), PartPose.m_171423_(-21.7775F, 24.0F, 22.2018F, 0.0F, -0.7854F, 0.0F));

		boneShaft1.m_171599_("cube_r3", CubeListBuilder.m_171558_().m_171514_(24, 99).m_171488_(-3.0F, -48.0F, -16.0F, 5.0F, 48.0F, 1.0F, new CubeDeformation(0.0F))
		.m_171514_(42, 1).m_171488_(-3.0F, -49.0F, -16.0F, 5.0F, 1.0F, 32.0F, new CubeDeformation(0.0F))
		.m_171514_(42, 34).m_171488_(-3.0F, 0.0F, -16.0F, 5.0F, 1.0F, 32.0F, new CubeDeformation(0.0F)), PartPose.m_171423_(0.1225F, 24.0F, 0.3018F, 0.0F, -2.3562F, 0.0F));

		boneShaft1.m_171599_("cube_r4", CubeListBuilder.m_171558_().m_171514_(36, 100).m_171488_(-3.0F, -48.0F, -16.0F, 5.0F, 48.0F, 1.0F, new CubeDeformation(0.0F)), PartPose.m_171423_(-21.7775F, 24.0F, -21.5982F, 0.0F, -2.3562F, 0.0F));

		boneShaft1.m_171599_("cube_r5", CubeListBuilder.m_171558_().m_171514_(48, 100).m_171488_(-3.0F, -48.0F, -16.0F, 5.0F, 48.0F, 1.0F, new CubeDeformation(0.0F))
		.m_171514_(0, 66).m_171488_(-3.0F, -49.0F, -16.0F, 5.0F, 1.0F, 32.0F, new CubeDeformation(0.0F))
		.m_171514_(42, 67).m_171488_(-3.0F, 0.0F, -16.0F, 5.0F, 1.0F, 32.0F, new CubeDeformation(0.0F)), PartPose.m_171423_(0.1225F, 24.0F, 0.3018F, 0.0F, -1.5708F, 0.0F));

		boneShaft1.m_171599_("cube_r6", CubeListBuilder.m_171558_().m_171514_(60, 100).m_171488_(-3.0F, -48.0F, -16.0F, 5.0F, 48.0F, 1.0F, new CubeDeformation(0.0F)), PartPose.m_171423_(-30.8775F, 24.0F, 0.3018F, 0.0F, -1.5708F, 0.0F));

		// boneShaft4 gets an empty box list; only its pose is defined, using the same -0.7854
		// third value as cube_r1.
		partdefinition.m_171599_("boneShaft4", CubeListBuilder.m_171558_(), PartPose.m_171423_(-0.5F, -10.0F, 0.0F, 0.0F, -0.7854F, 0.0F));

		// Each base box starts half a unit off centre (-7.5 with 16, -4.5 with 10, -2.5 with 6),
		// and the -0.5 pose offset cancels that. In y the slabs stack at 16 to 17, 18 to 20 and 21
		// to 23.
		partdefinition.m_171599_("base1", CubeListBuilder.m_171558_().m_171514_(85, 67).m_171488_(-7.5F, -0.5F, -8.0F, 16.0F, 1.0F, 16.0F, new CubeDeformation(0.0F)), PartPose.m_171419_(-0.5F, 16.5F, 0.0F));

		partdefinition.m_171599_("base2", CubeListBuilder.m_171558_().m_171514_(85, 84).m_171488_(-4.5F, -1.0F, -5.0F, 10.0F, 2.0F, 10.0F, new CubeDeformation(0.0F)), PartPose.m_171419_(-0.5F, 19.0F, 0.0F));

		partdefinition.m_171599_("base3", CubeListBuilder.m_171558_().m_171514_(1, 41).m_171488_(-2.5F, -1.0F, -3.0F, 6.0F, 2.0F, 6.0F, new CubeDeformation(0.0F)), PartPose.m_171419_(-0.5F, 22.0F, 0.0F));

		// Here Stuffnside owns a 2 by 41 by 2 column as well as five eye children. Its box start
		// -24.1934 plus its offset -4.8066 gives -29, so the column spans -29 to 12.
		PartDefinition Stuffnside = partdefinition.m_171599_("Stuffnside", CubeListBuilder.m_171558_().m_171514_(96, 100).m_171488_(-1.4167F, -24.1934F, -1.1667F, 2.0F, 41.0F, 2.0F, new CubeDeformation(0.0F)), PartPose.m_171419_(-0.0833F, -4.8066F, 0.1667F));

		Stuffnside.m_171599_("eye5_r1", CubeListBuilder.m_171558_().m_171514_(0, 8).m_171488_(-4.0F, 0.0F, -4.0F, 8.0F, 0.0F, 8.0F, new CubeDeformation(0.0F)), PartPose.m_171423_(8.0833F, -6.4613F, 2.8333F, 2.3495F, 0.151F, -0.0879F));

		Stuffnside.m_171599_("eye4_r1", CubeListBuilder.m_171558_().m_171514_(0, 16).m_171488_(-4.0F, 0.0F, -4.0F, 8.0F, 0.0F, 8.0F, new CubeDeformation(0.0F)), PartPose.m_171423_(8.0833F, 12.5387F, 2.8333F, -0.3587F, -1.0075F, 1.9881F));

		Stuffnside.m_171599_("eye3_r1", CubeListBuilder.m_171558_().m_171514_(0, 0).m_171488_(-4.0F, 0.0F, -4.0F, 8.0F, 0.0F, 8.0F, new CubeDeformation(0.0F)), PartPose.m_171423_(-6.9167F, -15.4613F, -3.1667F, -0.3661F, 0.2737F, -0.4398F));

		Stuffnside.m_171599_("eye2_r1", CubeListBuilder.m_171558_().m_171514_(0, 24).m_171488_(-4.0F, 0.0F, -4.0F, 8.0F, 0.0F, 8.0F, new CubeDeformation(0.0F)), PartPose.m_171423_(0.0833F, 4.5387F, -7.1667F, 0.6319F, 0.9025F, -0.8203F));

		// eye1_r1 alone starts at (-7, -6) instead of (-4, -4), so its 8 by 8 sheet is off its
		// pose point by 3 and 2 units.
		Stuffnside.m_171599_("eye1_r1", CubeListBuilder.m_171558_().m_171514_(0, 33).m_171488_(-7.0F, 0.0F, -6.0F, 8.0F, 0.0F, 8.0F, new CubeDeformation(0.0F)), PartPose.m_171423_(-5.9167F, 6.8066F, 5.8333F, 1.0472F, 0.0F, 0.0F));
		// The texture offsets here reach at most 96 across and 100 down, inside the 256 by 256
		// size.
		return LayerDefinition.m_171565_(meshdefinition, 256, 256);
	}

	/**
	 * boneShaft4 is drawn second even though it holds no boxes; the order otherwise follows the
	 * field declarations.
	 */
	@Override
	public void m_7695_(PoseStack poseStack, VertexConsumer vertexConsumer, int packedLight, int packedOverlay, float red, float green, float blue, float alpha) {
		boneShaft1.m_104306_(poseStack, vertexConsumer, packedLight, packedOverlay, red, green, blue, alpha);
		boneShaft4.m_104306_(poseStack, vertexConsumer, packedLight, packedOverlay, red, green, blue, alpha);
		base1.m_104306_(poseStack, vertexConsumer, packedLight, packedOverlay, red, green, blue, alpha);
		base2.m_104306_(poseStack, vertexConsumer, packedLight, packedOverlay, red, green, blue, alpha);
		base3.m_104306_(poseStack, vertexConsumer, packedLight, packedOverlay, red, green, blue, alpha);
		Stuffnside.m_104306_(poseStack, vertexConsumer, packedLight, packedOverlay, red, green, blue, alpha);
	}

	/**
	 * Leaves boneShaft4 untouched. base2 gets ageInTicks and the other four parts get ageInTicks /
	 * 20, so at ageInTicks 60, base2 holds 60.0 while base3, boneShaft1, base1 and Stuffnside hold
	 * 3.0; float division keeps fractions for ticks that are not multiples of 20.
	 */
	@Override
	public void m_6973_(T entity, float limbSwing, float limbSwingAmount, float ageInTicks, float netHeadYaw, float headPitch) {
		this.base3.f_104204_ = ageInTicks /20;
		this.boneShaft1.f_104204_ = ageInTicks /20;
		this.base1.f_104204_ = ageInTicks /20;
		this.base2.f_104204_ = ageInTicks;
		this.Stuffnside.f_104204_ = ageInTicks /20;
	}
}
