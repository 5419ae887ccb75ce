/*
 * Describes a 256 by 256 textured model made of eight top-level parts and spins each of them about
 * the vertical axis. createBodyLayer builds the whole part tree, naming each part and giving its
 * boxes and pivot. The root built from that layer goes to the constructor, which keeps the eight
 * top-level parts under those same names. The rotation method sets every kept part's yaw from
 * ageInTicks, and the render method then draws all eight with one shared pose stack, vertex
 * consumer, light, overlay and colour, so child boxes turn with their parent.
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

public class ModelDiamondTeleporterFinale<T extends Entity> extends EntityModel<T>{
	public static final ModelLayerLocation LAYER_LOCATION = new ModelLayerLocation(new ResourceLocation("advanced_teleporters",
			"model_diamond_teleporter_finale"), "main");
	/**
	 * Only the eight top-level parts are kept as fields; the cube_r and eye3 children have none
	 * and are turned and drawn through their parents.
	 */
	public final ModelPart boneShaft1;
	public final ModelPart boneShaft2;
	public final ModelPart Stuffnside;
	public final ModelPart base1;
	public final ModelPart base2;
	public final ModelPart base3;
	public final ModelPart base4;
	public final ModelPart BaseLarge;

	/**
	 * Each lookup uses a name registered on the root in createBodyLayer, so root must be built
	 * from that layer, and renaming a part means changing both places.
	 */
	public ModelDiamondTeleporterFinale(ModelPart root) {
		this.boneShaft1 = root.m_171324_("boneShaft1");
		this.boneShaft2 = root.m_171324_("boneShaft2");
		this.Stuffnside = root.m_171324_("Stuffnside");
		this.base1 = root.m_171324_("base1");
		this.base2 = root.m_171324_("base2");
		this.base3 = root.m_171324_("base3");
		this.base4 = root.m_171324_("base4");
		this.BaseLarge = root.m_171324_("BaseLarge");
	}

	/**
	 * Each texture-offset call picks where on the 256 by 256 texture the next box is mapped. Each
	 * box is given as corner x, y, z then width, height, depth in the part's own space, placed
	 * relative to the PartPose pivot.
	 */
	public static LayerDefinition createBodyLayer() {
		MeshDefinition meshdefinition = new MeshDefinition();
		PartDefinition partdefinition = meshdefinition.m_171576_();

		// Forms an upright frame 6 wide: plates 6 by 1 by 28 at local y 22.475 and -23.425, joined
		// by two 6 by 45 by 1 uprights at z 13.05 and -13.95.
		PartDefinition boneShaft1 = partdefinition.m_171599_("boneShaft1", CubeListBuilder.m_171558_().m_171514_(114, 79).m_171488_(-3.0F, 22.475F, -13.95F, 6.0F, 1.0F, 28.0F,
 		new CubeDeformation(0.0F)).m_171514_(130, 141).m_171488_(-3.0F, -22.525F, 13.05F, 6.0F, 45.0F, 1.0F, new CubeDeformation(0.0F)).m_171514_(116, 141).m_171488_(-3.0F, -22.525F, -13.95F, 6.0F, 45.0F, 1.0F,
 		new CubeDeformation(0.0F)).m_171514_(40, 112).m_171488_(-3.0F, -23.425F, -13.95F, 6.0F, 1.0F, 28.0F, new CubeDeformation(0.0F)), PartPose.m_171419_(-0.2F, -16.475F, -0.25F));

		// -1.5708 radians is about a quarter turn about the vertical axis, so boxes laid along z
		// in this child's space end up running along x, crossing the parent frame.
		boneShaft1.m_171599_("cube_r1", CubeListBuilder.m_171558_().m_171514_(88, 141).m_171488_(-4.0F, -45.0F, -14.0F, 6.0F, 45.0F, 1.0F, new CubeDeformation(0.0F)),
		 PartPose.m_171423_(-27.0F, 22.475F, 0.95F, 0.0F, -1.5708F, 0.0F));

		boneShaft1.m_171599_("cube_r2", CubeListBuilder.m_171558_().m_171514_(102, 141).m_171488_(-4.0F, -45.0F, -14.0F, 6.0F, 45.0F, 1.0F, new CubeDeformation(0.0F)).m_171514_(108, 112).m_171488_(-4.0F,
 		0.0F, -14.0F, 6.0F, 1.0F, 28.0F, new CubeDeformation(0.0F)).m_171514_(0, 97).m_171488_(-4.0F, -45.9F, -14.0F, 6.0F, 1.0F, 28.0F, new CubeDeformation(0.0F)), PartPose.m_171423_(0.0F, 22.475F, 0.95F,
 		0.0F, -1.5708F, 0.0F));

		// The builder holds no boxes, so this part only supplies the pivot and the spin that its
		// four children inherit.
		PartDefinition boneShaft2 = partdefinition.m_171599_("boneShaft2", CubeListBuilder.m_171558_(), PartPose.m_171419_(-0.1F, -16.5F, -0.3F));

		 // Two 44 by 1 by 8 plates at local y -1 and 53 cap a 1 by 53 by 8 side, giving a 53-high
		 // wall, turned a quarter turn like its siblings.
		 boneShaft2.m_171599_("cube_r3", CubeListBuilder.m_171558_().m_171514_(0, 79).m_171488_(-41.0F, -1.0F, -22.0F, 44.0F, 1.0F, 8.0F, new CubeDeformation(0.0F)).m_171514_(18, 126).m_171488_(2.0F, 0.0F,
 		-22.0F, 1.0F, 53.0F, 8.0F, new CubeDeformation(0.0F)).m_171514_(0, 88).m_171488_(-41.0F, 53.0F, -22.0F, 44.0F, 1.0F, 8.0F, new CubeDeformation(0.0F)), PartPose.m_171423_(-18.0F, -26.5F, 19.0F,
 		0.0F, -1.5708F, 0.0F));

		 // The first box uses texture offset (0, 33), the same offset as base2, so edits to that
		 // texture region show on both.
		 boneShaft2.m_171599_("cube_r4", CubeListBuilder.m_171558_().m_171514_(0, 33).m_171488_(-5.0F, -1.0F, -22.0F, 8.0F, 1.0F, 44.0F, new CubeDeformation(0.0F)).m_171514_(54, 141).m_171488_(-5.0F, 0.0F, -22.0F
        , 8.0F, 53.0F, 1.0F, new CubeDeformation(0.0F)).m_171514_(60, 34).m_171488_(-5.0F, 53.0F, -22.0F, 8.0F, 1.0F, 44.0F, new CubeDeformation(0.0F)), PartPose.m_171423_(0.0F, -26.5F, 1.0F, 0.0F
         , -1.5708F, 0.0F));

		boneShaft2.m_171599_("cube_r5", CubeListBuilder.m_171558_().m_171514_(0, 126).m_171488_(2.0F, -53.0F, -22.0F, 1.0F, 53.0F, 8.0F, new CubeDeformation(0.0F)), PartPose.m_171423_(-18.0F
        , 26.5F, -24.0F, 0.0F, -1.5708F, 0.0F));

       	boneShaft2.m_171599_("cube_r6", CubeListBuilder.m_171558_().m_171514_(36, 141).m_171488_(-5.0F, -53.0F, -22.0F, 8.0F, 53.0F, 1.0F, new CubeDeformation(0.0F)), PartPose.m_171423_(-43.0F
        , 26.5F, 1.0F, 0.0F, -1.5708F, 0.0F));

		// A 4 by 41 by 4 central column plus three 3 by 20 by 3 pillars that share texture offset
		// (0, 53). The part starts turned -0.2967 radians, so its spin is offset from parts that
		// start at zero.
		PartDefinition Stuffnside = partdefinition.m_171599_("Stuffnside", CubeListBuilder.m_171558_().m_171514_(72, 141).m_171488_(-2.4231F, -21.2376F, -1.6154F, 4.0F, 41.0F, 4.0F, new CubeDeformation(0.0F))
        .m_171514_(0, 53).m_171488_(-1.1231F, -8.2376F, -12.2154F, 3.0F, 20.0F, 3.0F, new CubeDeformation(0.0F)).m_171514_(0, 53).m_171488_(-11.1231F, -8.2376F, 4.4846F, 3.0F, 20.0F, 3.0F, new CubeDeformation(0.0F))
        .m_171514_(0, 53).m_171488_(9.2769F, -8.2376F, 3.8846F, 3.0F, 20.0F, 3.0F, new CubeDeformation(0.0F)), PartPose.m_171423_(0.5542F, -15.7624F, -0.5286F, 0.0F, -0.2967F, 0.0F));

		// Nine zero-thickness 8 by 8 planes share texture offset (0, 0) and are stood upright by
		// the -1.5708 x rotation. They form a grid of three heights (y 11.4945, -0.5055, -12.5055,
		// spaced 12 apart) by three spots: (7.6769, -4.3154) at yaw -0.9599, (-0.3231, 8.6846) at
		// yaw 0, and (-7.7231, -4.7154) at yaw 0.9599.
		Stuffnside.m_171599_("eye3_r1", CubeListBuilder.m_171558_().m_171514_(0, 0).m_171488_(-4.0F, 0.0F, -4.0F, 8.0F, 0.0F, 8.0F, new CubeDeformation(0.0F)), PartPose.m_171423_
		(7.6769F, 11.4945F, -4.3154F, -1.5708F, -0.9599F, 0.0F));

        Stuffnside.m_171599_("eye3_r2", CubeListBuilder.m_171558_().m_171514_(0, 0).m_171488_(-4.0F, 0.0F, -4.0F, 8.0F, 0.0F, 8.0F, new CubeDeformation(0.0F)), PartPose.m_171423_
		(-0.3231F, 11.4945F, 8.6846F, -1.5708F, 0.0F, 0.0F));

        Stuffnside.m_171599_("eye3_r3", CubeListBuilder.m_171558_().m_171514_(0, 0).m_171488_(-4.0F, 0.0F, -4.0F, 8.0F, 0.0F, 8.0F, new CubeDeformation(0.0F)), PartPose.m_171423_
		(-7.7231F, -12.5055F, -4.7154F, -1.5708F, 0.9599F, 0.0F));

        Stuffnside.m_171599_("eye3_r4", CubeListBuilder.m_171558_().m_171514_(0, 0).m_171488_(-4.0F, 0.0F, -4.0F, 8.0F, 0.0F, 8.0F, new CubeDeformation(0.0F)), PartPose.m_171423_
		(7.6769F, -12.5055F, -4.3154F, -1.5708F, -0.9599F, 0.0F));

        Stuffnside.m_171599_("eye3_r5", CubeListBuilder.m_171558_().m_171514_(0, 0).m_171488_(-4.0F, 0.0F, -4.0F, 8.0F, 0.0F, 8.0F, new CubeDeformation(0.0F)), PartPose.m_171423_
		(-0.3231F, -12.5055F, 8.6846F, -1.5708F, 0.0F, 0.0F));

        Stuffnside.m_171599_("eye3_r6", CubeListBuilder.m_171558_().m_171514_(0, 0).m_171488_(-4.0F, 0.0F, -4.0F, 8.0F, 0.0F, 8.0F, new CubeDeformation(0.0F)), PartPose.m_171423_
		(-7.7231F, -0.5055F, -4.7154F, -1.5708F, 0.9599F, 0.0F));

        Stuffnside.m_171599_("eye3_r7", CubeListBuilder.m_171558_().m_171514_(0, 0).m_171488_(-4.0F, 0.0F, -4.0F, 8.0F, 0.0F, 8.0F, new CubeDeformation(0.0F)), PartPose.m_171423_
		(7.6769F, -0.5055F, -4.3154F, -1.5708F, -0.9599F, 0.0F));

        Stuffnside.m_171599_("eye3_r8", CubeListBuilder.m_171558_().m_171514_(0, 0).m_171488_(-4.0F, 0.0F, -4.0F, 8.0F, 0.0F, 8.0F, new CubeDeformation(0.0F)), PartPose.m_171423_
		(-0.3231F, -0.5055F, 8.6846F, -1.5708F, 0.0F, 0.0F));

        Stuffnside.m_171599_("eye3_r9", CubeListBuilder.m_171558_().m_171514_(0, 0).m_171488_(-4.0F, 0.0F, -4.0F, 8.0F, 0.0F, 8.0F, new CubeDeformation(0.0F)), PartPose.m_171423_
		(-7.7231F, 11.4945F, -4.7154F, -1.5708F, 0.9599F, 0.0F));

		// The stacked bases differ only in size and pivot height: 16 by 1 by 16 at y 16.5, 10 by 2
		// by 10 at 19, 6 by 2 by 6 at 22, and 6 by 2 by 6 at 8.5.
		partdefinition.m_171599_("base1", CubeListBuilder.m_171558_().m_171514_(120, 34).m_171488_(-8.0F, -0.5F, -8.0F,
		16.0F, 1.0F, 16.0F, new CubeDeformation(0.0F)), PartPose.m_171419_(0.0F, 16.5F, 0.0F));

		partdefinition.m_171599_("base2", CubeListBuilder.m_171558_().m_171514_(0, 33).m_171488_(-5.0F, -1.0F, -5.0F
		, 10.0F, 2.0F, 10.0F, new CubeDeformation(0.0F)), PartPose.m_171419_(0.0F, 19.0F, 0.0F));

		partdefinition.m_171599_("base3", CubeListBuilder.m_171558_().m_171514_(60, 65).m_171488_(-3.0F, -1.0F, -3.0F
		, 6.0F, 2.0F, 6.0F, new CubeDeformation(0.0F)), PartPose.m_171419_(0.0F, 22.0F, 0.0F));

		partdefinition.m_171599_("base4", CubeListBuilder.m_171558_().m_171514_(60, 57).m_171488_(-3.0F, -1.0F, -3.0F
	    , 6.0F, 2.0F, 6.0F, new CubeDeformation(0.0F)), PartPose.m_171419_(0.0F, 8.5F, 0.0F));

		// A 32 by 1 by 32 slab at local y 0.3571 carries a layer one unit lower in y. That layer
		// holds a rim of two 5 by 32 strips at x -16 and 11 and two 22 by 5 strips at z -16 and
		// 11, plus a 4 by 22 centre strip.
		PartDefinition BaseLarge = partdefinition.m_171599_("BaseLarge", CubeListBuilder.m_171558_().m_171514_(120
	    , 51).m_171488_(-2.0F, -0.6429F, -11.0F, 4.0F, 1.0F, 22.0F, new CubeDeformation(0.0F)).m_171514_(72, 79).m_171488_(-16.0F
		, -0.6429F, -16.0F, 5.0F, 1.0F, 32.0F, new CubeDeformation(0.0F)).m_171514_(40, 97).m_171488_(-11.0F, -0.6429F, 11.0F
		, 22.0F, 1.0F, 5.0F, new CubeDeformation(0.0F)).m_171514_(96, 1).m_171488_(11.0F, -0.6429F, -16.0F, 5.0F, 1.0F, 32.0F
		, new CubeDeformation(0.0F)).m_171514_(40, 103).m_171488_(-11.0F, -0.6429F, -16.0F, 22.0F, 1.0F, 5.0F, new CubeDeformation
		(0.0F)).m_171514_(0, 0).m_171488_(-16.0F, 0.3571F, -16.0F, 32.0F, 1.0F, 32.0F, new CubeDeformation(0.0F)), PartPose.m_171419_(0.0F
        , 13.6429F, 0.0F));

        // The 0.3571 pivot plus the box's y of -1 to 0 puts this bar at -0.6429 to 0.3571, the
        // same layer as the rim. Its quarter turn crosses the centre strip to form a plus shape.
        BaseLarge.m_171599_("cube_r7", CubeListBuilder.m_171558_().m_171514_(80, 112).m_171488_(-2.0F, -1.0F, -11.0F
         , 4.0F, 1.0F, 22.0F, new CubeDeformation(0.0F)), PartPose.m_171423_(0.0F, 0.3571F, 0.0F, 0.0F, -1.5708F, 0.0F));

		// Texture offsets above are only meaningful within this 256 by 256 size; changing it
		// remaps every box.
		return LayerDefinition.m_171565_(meshdefinition, 256, 256);
	}

	/**
	 * Yaw is set absolutely from ageInTicks each call, not added to, so the angle depends only on
	 * the current age. Worked example: at ageInTicks 20, base3, base1, BaseLarge, boneShaft2 and
	 * Stuffnside sit at 1 radian, while base4, boneShaft1 and base2 sit at 20 radians.
	 */
	@Override
	public void m_6973_(T entity, float limbSwing, float limbSwingAmount, float ageInTicks, float netHeadYaw, float headPitch) {

        // every part spins around the vertical axis, some slowly and some fast
        this.base3.f_104204_ = ageInTicks / 20F;
        this.base4.f_104204_ = ageInTicks;
        this.boneShaft1.f_104204_ = ageInTicks;
        this.base1.f_104204_ = ageInTicks / 20F;
        this.base2.f_104204_ = ageInTicks;
        this.BaseLarge.f_104204_ = ageInTicks / 20F;
        this.boneShaft2.f_104204_ = ageInTicks / 20F;
        this.Stuffnside.f_104204_ = ageInTicks / 20F;
	}

	@Override
	public void m_7695_(PoseStack poseStack, VertexConsumer vertexConsumer, int packedLight, int packedOverlay,
			float r, float g, float b, float alpha) {
				// Each call draws one part with its own pivot and yaw, then its children; a part
				// left out of this list would still have its yaw set but would not be drawn.
				boneShaft1.m_104306_(poseStack, vertexConsumer, packedLight, packedOverlay, r, g, b, alpha);
				boneShaft2.m_104306_(poseStack, vertexConsumer, packedLight, packedOverlay, r, g, b, alpha);
				Stuffnside.m_104306_(poseStack, vertexConsumer, packedLight, packedOverlay, r, g, b, alpha);
				base1.m_104306_(poseStack, vertexConsumer, packedLight, packedOverlay, r, g, b, alpha);
				base2.m_104306_(poseStack, vertexConsumer, packedLight, packedOverlay, r, g, b, alpha);
				base3.m_104306_(poseStack, vertexConsumer, packedLight, packedOverlay, r, g, b, alpha);
				base4.m_104306_(poseStack, vertexConsumer, packedLight, packedOverlay, r, g, b, alpha);
				BaseLarge.m_104306_(poseStack, vertexConsumer, packedLight, packedOverlay, r, g, b, alpha);
	}
}
