/*
 * Builds and animates a six-part entity model in the advanced_teleporters namespace.
 * createBodyLayer declares a named part tree on a 256 by 256 texture. The constructor pulls the
 * six top-level parts out of the built root by those same names. Each frame, the setup method
 * writes a value derived from ageInTicks into each part, and the draw method hands every part the
 * same pose stack, vertex consumer, light, overlay and colour. The names in the constructor and in
 * createBodyLayer form one contract, so renaming a part means changing both places.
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

public class ModelGoldenTeleporterEntityFix<T extends Entity> extends EntityModel<T> {
	/**
	 * Identifies this model's layer by namespace, path and the layer name "main"; anything pairing
	 * it with createBodyLayer depends on these exact strings.
	 */
	public static final ModelLayerLocation LAYER_LOCATION = new ModelLayerLocation(new ResourceLocation("advanced_teleporters", "model_golden_teleporter_entity_fix"), "main");
	public final ModelPart boneShaft1;
	public final ModelPart base1;
	public final ModelPart base2;
	public final ModelPart base3;
	public final ModelPart Stuffnside;
	public final ModelPart middle;

	/**
	 * Each name here is one that createBodyLayer adds directly under the mesh root. Children such
	 * as cube_r1 or eye4_r1 stay inside their parent part and get no field.
	 */
	public ModelGoldenTeleporterEntityFix(ModelPart root) {
		this.boneShaft1 = root.m_171324_("boneShaft1");
		this.base1 = root.m_171324_("base1");
		this.base2 = root.m_171324_("base2");
		this.base3 = root.m_171324_("base3");
		this.Stuffnside = root.m_171324_("Stuffnside");
		this.middle = root.m_171324_("middle");
	}

	/**
	 * Builds a new mesh on every call. boneShaft1 is a frame with six cube_r children, three base
	 * slabs sit under it, Stuffnside holds five flat eye pieces, and middle is a single column.
	 */
	public static LayerDefinition createBodyLayer() {
		MeshDefinition meshdefinition = new MeshDefinition();
		PartDefinition partdefinition = meshdefinition.m_171576_();

		// Each six-number group is three start values followed by three extents. So the 48-high
		// uprights starting at -24 end at 24, where the 1-thick layers at 24 and -25 cap them. In
		// x the frame runs from -16.537 to 15.463, which is centred once the pose offset 0.537 is
		// added; z is centred the same way by -0.0556.
		PartDefinition boneShaft1 = partdefinition.m_171599_("boneShaft1", CubeListBuilder.m_171558_().m_171514_(1, 99).m_171488_(-2.537F, 24.0F, -10.9444F, 4.0F, 1.0F, 22.0F, new CubeDeformation(0.0F))
		.m_171514_(138, 113).m_171488_(-3.537F, -24.0F, 15.0556F, 5.0F, 48.0F, 1.0F, new CubeDeformation(0.0F))
		.m_171514_(97, 0).m_171488_(-2.537F, -25.0F, -10.9444F, 4.0F, 1.0F, 22.0F, new CubeDeformation(0.0F))
		.m_171514_(126, 99).m_171488_(-11.537F, -25.0F, 11.0556F, 22.0F, 1.0F, 5.0F, new CubeDeformation(0.0F))
		.m_171514_(96, 23).m_171488_(-11.537F, -25.0F, -15.9444F, 22.0F, 1.0F, 5.0F, new CubeDeformation(0.0F))
		.m_171514_(0, 33).m_171488_(-16.537F, 24.0F, -15.9444F, 5.0F, 1.0F, 32.0F, new CubeDeformation(0.0F))
		.m_171514_(84, 50).m_171488_(-11.537F, 24.0F, 11.0556F, 22.0F, 1.0F, 5.0F, new CubeDeformation(0.0F))
		.m_171514_(42, 34).m_171488_(10.463F, 24.0F, -15.9444F, 5.0F, 1.0F, 32.0F, new CubeDeformation(0.0F))
		.m_171514_(84, 56).m_171488_(-11.537F, 24.0F, -15.9444F, 22.0F, 1.0F, 5.0F, new CubeDeformation(0.0F))
		.m_171514_(42, 67).m_171488_(-16.537F, -25.0F, -15.9444F, 5.0F, 1.0F, 32.0F, new CubeDeformation(0.0F))
		.m_171514_(0, 66).m_171488_(10.463F, -25.0F, -15.9444F, 5.0F, 1.0F, 32.0F, new CubeDeformation(0.0F))
		.m_171514_(138, 50).m_171488_(-3.537F, -24.0F, -15.9444F, 5.0F, 48.0F, 1.0F, new CubeDeformation(0.0F))
		.m_171514_(78, 100).m_171488_(-13.537F, -24.0F, 15.0556F, 5.0F, 48.0F, 1.0F, new CubeDeformation(0.0F))
		.m_171514_(90, 113).m_171488_(-13.537F, -24.0F, -15.9444F, 5.0F, 48.0F, 1.0F, new CubeDeformation(0.0F))
		.m_171514_(54, 100).m_171488_(7.463F, -24.0F, 15.0556F, 5.0F, 48.0F, 1.0F, new CubeDeformation(0.0F))
		.m_171514_(66, 100).m_171488_(7.463F, -24.0F, -15.9444F, 5.0F, 48.0F, 1.0F, new CubeDeformation(0.0F))
		.m_171514_(0, 0).m_171488_(-16.537F, -26.0F, -15.9444F, 32.0F, 1.0F, 32.0F, new CubeDeformation(0.0F))
		.m_171514_(0, 0).m_171488_(-16.537F, 25.0F, -15.9444F, 32.0F, 1.0F, 32.0F, new CubeDeformation(0.0F)), PartPose.m_171419_(0.537F, -10.0F, -0.0556F));

		// The cube_r children reuse one 5 by 48 by 1 upright and differ only in pose. cube_r3 also
		// adds a second upright and two 4 by 1 by 22 bars. The first pose value -0.537 is the
		// negation of the parent's 0.537, and every child uses the same -1.5708 third value.
		boneShaft1.m_171599_("cube_r1", CubeListBuilder.m_171558_().m_171514_(12, 122).m_171488_(-3.0F, -48.0F, -16.0F, 5.0F, 48.0F, 1.0F, new CubeDeformation(0.0F)), PartPose.m_171423_(-0.537F, 24.0F, 11.0556F, 0.0F, -1.5708F, 0.0F));

		boneShaft1.m_171599_("cube_r2", CubeListBuilder.m_171558_().m_171514_(0, 122).m_171488_(-3.0F, -48.0F, -16.0F, 5.0F, 48.0F, 1.0F, new CubeDeformation(0.0F)), PartPose.m_171423_(-31.537F, 24.0F, 11.0556F, 0.0F, -1.5708F, 0.0F));

		boneShaft1.m_171599_("cube_r3", CubeListBuilder.m_171558_().m_171514_(24, 122).m_171488_(-3.0F, -48.0F, -16.0F, 5.0F, 48.0F, 1.0F, new CubeDeformation(0.0F))
		.m_171514_(36, 122).m_171488_(-3.0F, -48.0F, -16.0F, 5.0F, 48.0F, 1.0F, new CubeDeformation(0.0F))
		.m_171514_(85, 67).m_171488_(-2.0F, -49.0F, -11.0F, 4.0F, 1.0F, 22.0F, new CubeDeformation(0.0F))
		.m_171514_(95, 90).m_171488_(-2.0F, 0.0F, -11.0F, 4.0F, 1.0F, 22.0F, new CubeDeformation(0.0F)), PartPose.m_171423_(-0.537F, 24.0F, 0.0556F, 0.0F, -1.5708F, 0.0F));

		boneShaft1.m_171599_("cube_r4", CubeListBuilder.m_171558_().m_171514_(114, 113).m_171488_(-3.0F, -48.0F, -16.0F, 5.0F, 48.0F, 1.0F, new CubeDeformation(0.0F)), PartPose.m_171423_(-31.537F, 24.0F, -9.9444F, 0.0F, -1.5708F, 0.0F));

		boneShaft1.m_171599_("cube_r5", CubeListBuilder.m_171558_().m_171514_(102, 113).m_171488_(-3.0F, -48.0F, -16.0F, 5.0F, 48.0F, 1.0F, new CubeDeformation(0.0F)), PartPose.m_171423_(-0.537F, 24.0F, -9.9444F, 0.0F, -1.5708F, 0.0F));

		boneShaft1.m_171599_("cube_r6", CubeListBuilder.m_171558_().m_171514_(126, 113).m_171488_(-3.0F, -48.0F, -16.0F, 5.0F, 48.0F, 1.0F, new CubeDeformation(0.0F)), PartPose.m_171423_(-31.537F, 24.0F, 0.0556F, 0.0F, -1.5708F, 0.0F));

		// The three base slabs shrink from 16 to 10 to 6 wide, each centred at 0 in x and z. In y
		// they stack at 16 to 17, 18 to 20 and 21 to 23, with one-unit gaps between them.
		partdefinition.m_171599_("base1", CubeListBuilder.m_171558_().m_171514_(84, 33).m_171488_(-8.0F, -0.5F, -8.0F, 16.0F, 1.0F, 16.0F, new CubeDeformation(0.0F)), PartPose.m_171419_(0.0F, 16.5F, 0.0F));

		partdefinition.m_171599_("base2", CubeListBuilder.m_171558_().m_171514_(128, 0).m_171488_(-5.0F, -1.0F, -5.0F, 10.0F, 2.0F, 10.0F, new CubeDeformation(0.0F)), PartPose.m_171419_(0.0F, 19.0F, 0.0F));

		partdefinition.m_171599_("base3", CubeListBuilder.m_171558_().m_171514_(0, 41).m_171488_(-3.0F, -1.0F, -3.0F, 6.0F, 2.0F, 6.0F, new CubeDeformation(0.0F)), PartPose.m_171419_(0.0F, 22.0F, 0.0F));

		// Stuffnside has no boxes of its own; its pose offset places all five eye children
		// together.
		PartDefinition Stuffnside = partdefinition.m_171599_("Stuffnside", CubeListBuilder.m_171558_(), PartPose.m_171419_(-0.85F, -6.14F, 0.3333F));

		// Each eye piece has a second extent of 0, so it is a flat 8 by 8 sheet; the pieces differ
		// only in texture offset and pose.
		Stuffnside.m_171599_("eye4_r1", CubeListBuilder.m_171558_().m_171514_(0, 24).m_171488_(-4.0F, 0.0F, -4.0F, 8.0F, 0.0F, 8.0F, new CubeDeformation(0.0F)), PartPose.m_171423_(8.85F, 13.872F, 2.6667F, -1.1691F, -0.6925F, 2.6421F));

		Stuffnside.m_171599_("eye3_r1", CubeListBuilder.m_171558_().m_171514_(0, 0).m_171488_(-4.0F, 0.0F, -4.0F, 8.0F, 0.0F, 8.0F, new CubeDeformation(0.0F)), PartPose.m_171423_(-6.15F, 6.872F, -7.3333F, -2.4988F, -0.0716F, -1.2015F));

		Stuffnside.m_171599_("eye3_r2", CubeListBuilder.m_171558_().m_171514_(0, 8).m_171488_(-4.0F, 0.0F, -4.0F, 8.0F, 0.0F, 8.0F, new CubeDeformation(0.0F)), PartPose.m_171423_(-3.15F, 3.872F, 6.6667F, -1.1898F, -0.0716F, -1.2015F));

		Stuffnside.m_171599_("eye3_r3", CubeListBuilder.m_171558_().m_171514_(0, 16).m_171488_(-4.0F, 0.0F, -4.0F, 8.0F, 0.0F, 8.0F, new CubeDeformation(0.0F)), PartPose.m_171423_(-6.15F, -14.128F, -3.3333F, 0.5239F, -0.9149F, -1.1968F));

		Stuffnside.m_171599_("eye2_r1", CubeListBuilder.m_171558_().m_171514_(0, 33).m_171488_(-4.0F, 0.0F, -4.0F, 8.0F, 0.0F, 8.0F, new CubeDeformation(0.0F)), PartPose.m_171423_(5.85F, -8.128F, 1.6667F, -0.8846F, -0.8692F, 2.366F));

		// The 41-high box starts at -20.5, so it is centred on middle's -8.5 offset and spans -29
		// to 11.
		partdefinition.m_171599_("middle", CubeListBuilder.m_171558_().m_171514_(48, 149).m_171488_(-2.0F, -20.5F, -2.0F, 4.0F, 41.0F, 4.0F, new CubeDeformation(0.0F)), PartPose.m_171419_(-0.1F, -8.5F, 0.0F));
		// All texture offsets above, the largest being (138, 113) and (48, 149), fall inside the
		// 256 by 256 size given here.
		return LayerDefinition.m_171565_(meshdefinition, 256, 256);
	}

	/**
	 * Draws the six top-level parts in field order with identical arguments. Nothing here reads
	 * the entity, so any per-frame change must already have been written by the setup method.
	 */
	@Override
	public void m_7695_(PoseStack poseStack, VertexConsumer vertexConsumer, int packedLight, int packedOverlay, float red, float green, float blue, float alpha) {
		boneShaft1.m_104306_(poseStack, vertexConsumer, packedLight, packedOverlay, red, green, blue, alpha);
		base1.m_104306_(poseStack, vertexConsumer, packedLight, packedOverlay, red, green, blue, alpha);
		base2.m_104306_(poseStack, vertexConsumer, packedLight, packedOverlay, red, green, blue, alpha);
		base3.m_104306_(poseStack, vertexConsumer, packedLight, packedOverlay, red, green, blue, alpha);
		Stuffnside.m_104306_(poseStack, vertexConsumer, packedLight, packedOverlay, red, green, blue, alpha);
		middle.m_104306_(poseStack, vertexConsumer, packedLight, packedOverlay, red, green, blue, alpha);
	}

	/**
	 * Reads only ageInTicks and ignores the entity, limb and head arguments. The division is float
	 * division, so fractions are kept: at ageInTicks 30, base3, boneShaft1, base1 and Stuffnside
	 * get 1.5, while base2 and middle get 30.0 and so change twenty times as fast.
	 */
	@Override
	public void m_6973_(T entity, float limbSwing, float limbSwingAmount, float ageInTicks, float netHeadYaw, float headPitch) {
		this.base3.f_104204_ = ageInTicks / 20;
		this.boneShaft1.f_104204_ = ageInTicks / 20;
		this.base1.f_104204_ = ageInTicks / 20;
		this.base2.f_104204_ = ageInTicks;
		this.middle.f_104204_ = ageInTicks;
		this.Stuffnside.f_104204_ = ageInTicks / 20;
	}
}
