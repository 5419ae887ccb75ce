/*
 * Defines a three-dimensional entity model built from boxed parts. The static createBodyLayer
 * describes the part tree and the constructor picks the six top-level parts out of the built root
 * by the same names. The render method draws those six parts in a fixed order, and the animation
 * method resets each part's turn from the entity's age on every call.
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

/**
 * The type parameter T is used only as the type of the entity passed to the animation method.
 */
public class ModelCopperTeleporterFix<T extends Entity> extends EntityModel<T> {
	/**
	 * A static key combining the namespace, the path and the layer name "main"; it is the same for
	 * every instance.
	 */
	public static final ModelLayerLocation LAYER_LOCATION = new ModelLayerLocation(new ResourceLocation("advanced_teleporters", "model_copper_teleporter_fix"), "main");
	public final ModelPart boneShaft1;
	public final ModelPart base1;
	public final ModelPart base2;
	public final ModelPart base3;
	/**
	 * A group that has no boxes of its own and only holds and positions its three eye children.
	 */
	public final ModelPart Stuffnside;
	public final ModelPart middle;

	/**
	 * The root must contain all six names used in createBodyLayer, so renaming a part there means
	 * changing the matching string here too.
	 */
	public ModelCopperTeleporterFix(ModelPart root) {
		this.boneShaft1 = root.m_171324_("boneShaft1");
		this.base1 = root.m_171324_("base1");
		this.base2 = root.m_171324_("base2");
		this.base3 = root.m_171324_("base3");
		this.Stuffnside = root.m_171324_("Stuffnside");
		this.middle = root.m_171324_("middle");
	}

	public static LayerDefinition createBodyLayer() {
		MeshDefinition meshdefinition = new MeshDefinition();
		PartDefinition partdefinition = meshdefinition.m_171576_();

		// The children added under boneShaft1 below use x and z offsets of 0.1225 and 0.3018, the
		// negatives of this part's -0.1225 and -0.3018, which puts them on the same vertical line.
		PartDefinition boneShaft1 = partdefinition.m_171599_("boneShaft1", CubeListBuilder.m_171558_().m_171514_(84, 33).m_171488_(-2.8775F, 24.0F, -15.6982F, 5.0F, 1.0F, 32.0F, new CubeDeformation(0.0F))
				.m_171514_(72, 100).m_171488_(-2.8775F, -24.0F, 15.3018F, 5.0F, 48.0F, 1.0F, new CubeDeformation(0.0F))
				.m_171514_(84, 0).m_171488_(-2.8775F, -25.0F, -15.6982F, 5.0F, 1.0F, 32.0F, new CubeDeformation(0.0F))
				.m_171514_(84, 100).m_171488_(-2.8775F, -24.0F, -15.6982F, 5.0F, 48.0F, 1.0F, new CubeDeformation(0.0F)), PartPose.m_171419_(-0.1225F, -10.0F, -0.3018F));

		// cube_r1, cube_r3 and cube_r5 repeat the same three boxes and differ only in the fifth
		// pose value: -0.7854, -2.3562 and -1.5708, which are -π/4, -3π/4 and -π/2.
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

		partdefinition.m_171599_("base1", CubeListBuilder.m_171558_().m_171514_(85, 67).m_171488_(-8.0F, -0.5F, -8.0F, 16.0F, 1.0F, 16.0F, new CubeDeformation(0.0F)), PartPose.m_171419_(0.0F, 16.5F, 0.0F));

		partdefinition.m_171599_("base2", CubeListBuilder.m_171558_().m_171514_(85, 84).m_171488_(-5.0F, -1.0F, -5.0F, 10.0F, 2.0F, 10.0F, new CubeDeformation(0.0F)), PartPose.m_171419_(0.0F, 19.0F, 0.0F));

		partdefinition.m_171599_("base3", CubeListBuilder.m_171558_().m_171514_(1, 41).m_171488_(-3.0F, -1.0F, -3.0F, 6.0F, 2.0F, 6.0F, new CubeDeformation(0.0F)), PartPose.m_171419_(0.0F, 22.0F, 0.0F));

		// The empty builder gives this part no boxes, so its pose only shifts the three eye
		// children added below.
		PartDefinition Stuffnside = partdefinition.m_171599_("Stuffnside", CubeListBuilder.m_171558_(), PartPose.m_171419_(0.125F, -5.326F, -1.75F));

		// Each eye child has sizes 8, 0, 8, so its middle size is zero.
		Stuffnside.m_171599_("eye4_r1", CubeListBuilder.m_171558_().m_171514_(0, 16).m_171488_(-4.0F, 0.0F, -4.0F, 8.0F, 0.0F, 8.0F, new CubeDeformation(0.0F)), PartPose.m_171423_(7.875F, 13.058F, 4.75F, -0.3587F, -1.0075F, 1.9881F));

		Stuffnside.m_171599_("eye3_r1", CubeListBuilder.m_171558_().m_171514_(0, 0).m_171488_(-4.0F, 0.0F, -4.0F, 8.0F, 0.0F, 8.0F, new CubeDeformation(0.0F)), PartPose.m_171423_(-7.125F,-14.942F, -1.25F, -0.3661F, 0.2737F, -0.4398F));

		Stuffnside.m_171599_("eye2_r1", CubeListBuilder.m_171558_().m_171514_(0, 24).m_171488_(-4.0F, 0.0F, -4.0F, 8.0F, 0.0F, 8.0F, new CubeDeformation(0.0F)), PartPose.m_171423_(-0.125F, 5.058F, -5.25F, 0.6319F, 0.9025F, -0.8203F));

		// A column with sizes 2, 41 and 2.
		partdefinition.m_171599_("middle", CubeListBuilder.m_171558_().m_171514_(96, 100).m_171488_(-1.0F, -20.5F, -1.0F, 2.0F, 41.0F, 2.0F, new CubeDeformation(0.0F)),         PartPose.m_171419_(-0.6F, -8.5F, -0.4F));

		// Every offset pair given above, up to 96 and 100, is below the two 256 values passed
		// here.
		return LayerDefinition.m_171565_(meshdefinition, 256, 256);
	}

	@Override
	public void m_7695_(PoseStack poseStack, VertexConsumer buffer, int packedLight, int packedOverlay, float red, float green, float blue, float alpha) {
		boneShaft1.m_104306_(poseStack, buffer, packedLight, packedOverlay, red, green, blue, alpha);
		base1.m_104306_(poseStack, buffer, packedLight, packedOverlay, red, green, blue, alpha);
		base2.m_104306_(poseStack, buffer, packedLight, packedOverlay, red, green, blue, alpha);
		base3.m_104306_(poseStack, buffer, packedLight, packedOverlay, red, green, blue, alpha);
		Stuffnside.m_104306_(poseStack, buffer, packedLight, packedOverlay, red, green, blue, alpha);
		middle.m_104306_(poseStack, buffer, packedLight, packedOverlay, red, green, blue, alpha);
	}

	@Override
	public void m_6973_(T entity, float limbSwing, float limbSwingAmount, float ageInTicks, float netHeadYaw, float headPitch) {
		// spin the parts around the vertical axis; base2 turns faster than the rest
		this.base3.f_104204_ = ageInTicks / 20.f;
		this.boneShaft1.f_104204_ = ageInTicks / 20.f;
		this.base1.f_104204_ = ageInTicks / 20.f;
		// base2 spins twenty times as fast as the other parts: at ageInTicks 40 the other parts
		// get 40 / 20 = 2.0, while base2 gets 40.
		this.base2.f_104204_ = ageInTicks;
		this.middle.f_104204_ = ageInTicks / 20.f;
		this.Stuffnside.f_104204_ = ageInTicks / 20.F;
	}
}
