/*
 * Defines a seven-part block-style entity model for the layer registered as
 * advanced_teleporters:modelensonmodel "main". createBodyLayer builds the mesh from named
 * top-level parts, three of which carry "parca_r" child parts. The constructor looks those
 * top-level parts up again by the same names. m_7695_ hands identical drawing arguments to each
 * part, and m_6973_ writes a value derived from ageInTicks into each part's f_104204_. The string
 * part names are the only link between the builder and the constructor, so they must stay
 * identical in both places.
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

public class Modelensonmodel<T extends Entity> extends EntityModel<T> {
	/**
	 * Both the namespace/path pair and the "main" layer name make up this location, so renaming
	 * either one detaches the model from whatever registers this layer.
	 */
	public static final ModelLayerLocation LAYER_LOCATION = new ModelLayerLocation(new ResourceLocation("advanced_teleporters", "modelensonmodel"), "main");
	public final ModelPart base1;
	public final ModelPart base2;
	public final ModelPart base3;
	public final ModelPart baselarge;
	public final ModelPart frameout;
	public final ModelPart framein;
	public final ModelPart stuffinside;

	/**
	 * Every string here must match a name passed to m_171599_ on the root part definition in
	 * createBodyLayer. The parca_r children get no fields and are reached only through their
	 * parents.
	 */
	public Modelensonmodel(ModelPart root) {
		this.base1 = root.m_171324_("base1");
		this.base2 = root.m_171324_("base2");
		this.base3 = root.m_171324_("base3");
		this.baselarge = root.m_171324_("baselarge");
		this.frameout = root.m_171324_("frameout");
		this.framein = root.m_171324_("framein");
		this.stuffinside = root.m_171324_("stuffinside");
	}

	/**
	 * Builds each part as a list of boxes plus a pose. Boxes in one m_171514_/m_171488_ chain
	 * share a part, and the two-int m_171514_ call is repeated before every box.
	 */
	public static LayerDefinition createBodyLayer() {
		MeshDefinition meshdefinition = new MeshDefinition();
		PartDefinition partdefinition = meshdefinition.m_171576_();

		// The two boxes mirror each other about the part origin. One spans y 5.65 to 7.65 and the
		// other spans -7.65 to -5.65, and both are then offset by the pose y of 15.35.
		partdefinition.m_171599_("base1", CubeListBuilder.m_171558_().m_171514_(112, 57).m_171488_(-2.8F, 5.65F, -3.3F, 6.0F, 2.0F, 6.0F, new CubeDeformation(0.0F))
		.m_171514_(112, 57).m_171488_(-3.2F, -7.65F, -2.7F, 6.0F, 2.0F, 6.0F, new CubeDeformation(0.0F)), PartPose.m_171419_(-0.2F, 15.35F, 0.3F));

		partdefinition.m_171599_("base2", CubeListBuilder.m_171558_().m_171514_(122, 42).m_171488_(-5.0F, -1.0F, -5.0F, 10.0F, 2.0F, 10.0F, new CubeDeformation(0.0F)), PartPose.m_171419_(0.0F, 19.0F, 0.0F));

		partdefinition.m_171599_("base3", CubeListBuilder.m_171558_().m_171514_(0, 89).m_171488_(-8.0F, -0.5F, -8.0F, 16.0F, 1.0F, 16.0F, new CubeDeformation(0.0F)), PartPose.m_171419_(0.0F, 16.5F, 0.0F));

		// Both 32-wide slabs are centred on x and z from -16 to 16. They sit one unit apart in y,
		// spanning 0.5 to 1.5 and -1.5 to -0.5.
		partdefinition.m_171599_("baselarge", CubeListBuilder.m_171558_().m_171514_(0, 0).m_171488_(-16.0F, 0.5F, -16.0F, 32.0F, 1.0F, 32.0F, new CubeDeformation(0.0F))
		.m_171514_(0, 0).m_171488_(-16.0F, -1.5F, -16.0F, 32.0F, 1.0F, 32.0F, new CubeDeformation(0.0F)), PartPose.m_171419_(0.0F, 13.5F, 0.0F));

		// The frameout part holds no boxes of its own. Its geometry lives entirely in the three
		// children attached to the definition returned here.
		PartDefinition frameout = partdefinition.m_171599_("frameout", CubeListBuilder.m_171558_(), PartPose.m_171419_(-1.2197F, -16.5F, 1.6247F));

		// The 53-tall column spans y -26.5 to 26.5, and the 1-high bars at 26.5 and -27.5 cap its
		// two ends flush.
		frameout.m_171599_("parca_r1", CubeListBuilder.m_171558_().m_171514_(64, 89).m_171488_(-5.75F, -26.5F, -4.0F, 1.0F, 53.0F, 8.0F, new CubeDeformation(0.0F))
		.m_171514_(96, 0).m_171488_(-5.75F, 26.5F, -4.0F, 22.0F, 1.0F, 8.0F, new CubeDeformation(0.0F))
		.m_171514_(96, 0).m_171488_(-5.75F, -27.5F, -4.0F, 22.0F, 1.0F, 8.0F, new CubeDeformation(0.0F)), PartPose.m_171423_(-6.4803F, 0.0F, 14.2253F, 0.0F, 1.1345F, 0.0F));

		frameout.m_171599_("parca_r2", CubeListBuilder.m_171558_().m_171514_(64, 89).m_171488_(-5.75F, -26.5F, -4.0F, 1.0F, 53.0F, 8.0F, new CubeDeformation(0.0F))
		.m_171514_(96, 0).m_171488_(-5.75F, -27.5F, -4.0F, 22.0F, 1.0F, 8.0F, new CubeDeformation(0.0F))
		.m_171514_(96, 0).m_171488_(-5.75F, 26.5F, -4.0F, 22.0F, 1.0F, 8.0F, new CubeDeformation(0.0F)), PartPose.m_171423_(-9.7803F, 0.0F, -13.0747F, 0.0F, -0.8901F, 0.0F));

		// This child has the same three-box shape as parca_r1, shifted 54 down in its box
		// coordinates. The column runs from 27.5 to 80.5 and the pose y of -54.0 brings it back
		// level with the other two sides.
		frameout.m_171599_("parca_r3", CubeListBuilder.m_171558_().m_171514_(0, 66).m_171488_(-4.0F, 26.5F, -5.75F, 8.0F, 1.0F, 22.0F, new CubeDeformation(0.0F))
		.m_171514_(100, 89).m_171488_(-4.0F, 27.5F, -5.75F, 8.0F, 53.0F, 1.0F, new CubeDeformation(0.0F))
		.m_171514_(0, 66).m_171488_(-4.0F, 80.5F, -5.75F, 8.0F, 1.0F, 22.0F, new CubeDeformation(0.0F)), PartPose.m_171423_(16.1697F, -54.0F, -0.9247F, 0.0F, -1.5708F, 0.0F));

		// The 45-tall column spans y -20.24 to 24.76. The lower bar starts exactly at 24.76, and
		// the upper bar spans -21.14 to -20.14.
		PartDefinition framein = partdefinition.m_171599_("framein", CubeListBuilder.m_171558_().m_171514_(96, 42).m_171488_(-2.5666F, 24.76F, -12.6197F, 6.0F, 1.0F, 14.0F, new CubeDeformation(0.0F))
		.m_171514_(0, 106).m_171488_(-2.5666F, -20.24F, -12.6197F, 6.0F, 45.0F, 1.0F, new CubeDeformation(0.0F))
		.m_171514_(96, 42).m_171488_(-2.5666F, -21.14F, -12.6197F, 6.0F, 1.0F, 14.0F, new CubeDeformation(0.0F)), PartPose.m_171419_(-1.0334F, -18.76F, 1.1197F));

		framein.m_171599_("parca_r4", CubeListBuilder.m_171558_().m_171514_(96, 42).m_171488_(-3.0F, -23.45F, -10.25F, 6.0F, 1.0F, 14.0F, new CubeDeformation(0.0F))
		.m_171514_(96, 42).m_171488_(-3.0F, 22.45F, -10.25F, 6.0F, 1.0F, 14.0F, new CubeDeformation(0.0F))
		.m_171514_(96, 42).m_171488_(-3.0F, -23.45F, -10.25F, 6.0F, 1.0F, 14.0F, new CubeDeformation(0.0F))
		.m_171514_(0, 106).m_171488_(-3.0F, -22.55F, 2.75F, 6.0F, 45.0F, 1.0F, new CubeDeformation(0.0F)), PartPose.m_171423_(-7.3666F, 2.31F, 4.4303F, 0.0F, -0.9163F, 0.0F));

		framein.m_171599_("parca_r5", CubeListBuilder.m_171558_().m_171514_(0, 106).m_171488_(-3.0F, -22.55F, -3.75F, 6.0F, 45.0F, 1.0F, new CubeDeformation(0.0F))
		.m_171514_(96, 42).m_171488_(-3.0F, -23.45F, -3.75F, 6.0F, 1.0F, 14.0F, new CubeDeformation(0.0F))
		.m_171514_(96, 42).m_171488_(-3.0F, 22.45F, -3.75F, 6.0F, 1.0F, 14.0F, new CubeDeformation(0.0F)), PartPose.m_171423_(8.5834F, 2.31F, 3.7803F, 0.0F, -2.138F, 0.0F));

		// The 41-tall shaft spans y -20.4856 to 20.5144. Each 5-wide cap is one unit high and sits
		// flush against one end of the shaft, from -21.4856 and from 20.5144.
		PartDefinition stuffinside = partdefinition.m_171599_("stuffinside", CubeListBuilder.m_171558_().m_171514_(42, 106).m_171488_(-1.1F, -20.4856F, -1.1F, 3.0F, 41.0F, 3.0F, new CubeDeformation(0.0F))
		.m_171514_(0, 66).m_171488_(-2.1F, -21.4856F, -2.1F, 5.0F, 1.0F, 5.0F, new CubeDeformation(0.0F))
		.m_171514_(0, 66).m_171488_(-2.1F, 20.5144F, -2.1F, 5.0F, 1.0F, 5.0F, new CubeDeformation(0.0F)), PartPose.m_171419_(-0.8243F, -16.5144F, 0.1074F));

		// Each box here is 8 by 0 by 8, so it has no thickness in y. The four boxes are spaced
		// along z at -21.2679, -10.2679, 1.7321 and 13.7321.
		stuffinside.m_171599_("parca_r6", CubeListBuilder.m_171558_().m_171514_(0, 16).m_171488_(-4.7441F, 9.921F, 1.7321F, 8.0F, 0.0F, 8.0F, new CubeDeformation(0.0F))
		.m_171514_(0, 24).m_171488_(-4.7441F, 9.921F, -21.2679F, 8.0F, 0.0F, 8.0F, new CubeDeformation(0.0F))
		.m_171514_(0, 0).m_171488_(-4.7441F, 9.921F, -10.2679F, 8.0F, 0.0F, 8.0F, new CubeDeformation(0.0F))
		.m_171514_(0, 9).m_171488_(-4.7441F, 9.921F, 13.7321F, 8.0F, 0.0F, 8.0F, new CubeDeformation(0.0F)), PartPose.m_171423_(0.0F, 0.0144F, 2.0F, -1.5708F, -0.9599F, 0.0F));

		stuffinside.m_171599_("parca_r7", CubeListBuilder.m_171558_().m_171514_(0, 24).m_171488_(-2.9282F, 10.1504F, -21.2679F, 8.0F, 0.0F, 8.0F, new CubeDeformation(0.0F))
		.m_171514_(0, 0).m_171488_(-2.9282F, 10.1504F, -10.2679F, 8.0F, 0.0F, 8.0F, new CubeDeformation(0.0F))
		.m_171514_(0, 9).m_171488_(-2.9282F, 10.1504F, 13.7321F, 8.0F, 0.0F, 8.0F, new CubeDeformation(0.0F))
		.m_171514_(0, 16).m_171488_(-2.9282F, 10.1504F, 1.7321F, 8.0F, 0.0F, 8.0F, new CubeDeformation(0.0F)), PartPose.m_171423_(0.0F, 0.0144F, 2.0F, -1.5708F, 0.9599F, 0.0F));

		// parca_r6, parca_r7 and this child share the same pose translation and first pose value.
		// They differ only in the fifth pose value: -0.9599, 0.9599 and 0.0.
		stuffinside.m_171599_("parca_r8", CubeListBuilder.m_171558_().m_171514_(0, 24).m_171488_(-4.3F, -6.7F, -21.2679F, 8.0F, 0.0F, 8.0F, new CubeDeformation(0.0F))
		.m_171514_(0, 9).m_171488_(-4.3F, -6.7F, 13.7321F, 8.0F, 0.0F, 8.0F, new CubeDeformation(0.0F))
		.m_171514_(0, 16).m_171488_(-4.3F, -6.7F, 1.7321F, 8.0F, 0.0F, 8.0F, new CubeDeformation(0.0F))
		.m_171514_(0, 0).m_171488_(-4.3F, -6.7F, -10.2679F, 8.0F, 0.0F, 8.0F, new CubeDeformation(0.0F)), PartPose.m_171423_(0.0F, 0.0144F, 2.0F, -1.5708F, 0.0F, 0.0F));
		// The two 256 values bound the m_171514_ offsets used above, and the largest of those
		// offsets is 122.
		return LayerDefinition.m_171565_(meshdefinition, 256, 256);
	}

	@Override
	public void m_7695_(PoseStack poseStack, VertexConsumer vertexConsumer, int packedLight, int packedOverlay, float red, float green, float blue, float alpha) {
		// Only the seven top-level parts are drawn here, each with the same arguments. A new
		// top-level part must be added to this method, to the constructor and to createBodyLayer.
		base1.m_104306_(poseStack, vertexConsumer, packedLight, packedOverlay, red, green, blue, alpha);
		base2.m_104306_(poseStack, vertexConsumer, packedLight, packedOverlay, red, green, blue, alpha);
		base3.m_104306_(poseStack, vertexConsumer, packedLight, packedOverlay, red, green, blue, alpha);
		baselarge.m_104306_(poseStack, vertexConsumer, packedLight, packedOverlay, red, green, blue, alpha);
		frameout.m_104306_(poseStack, vertexConsumer, packedLight, packedOverlay, red, green, blue, alpha);
		framein.m_104306_(poseStack, vertexConsumer, packedLight, packedOverlay, red, green, blue, alpha);
		stuffinside.m_104306_(poseStack, vertexConsumer, packedLight, packedOverlay, red, green, blue, alpha);
	}

	/**
	 * The model reads nothing except ageInTicks. The entity, limb and head arguments are ignored.
	 */
	@Override
	public void m_6973_(T entity, float limbSwing, float limbSwingAmount, float ageInTicks, float netHeadYaw, float headPitch) {
		// Five parts receive ageInTicks divided by 20. At ageInTicks 40, base3, baselarge, base1,
		// frameout and stuffinside each get 2.0.
		base3.f_104204_= ageInTicks/20f;
		baselarge.f_104204_= ageInTicks/20f;
		base1.f_104204_= ageInTicks/20f;
		frameout.f_104204_= ageInTicks/20f;
		// base2 and framein take ageInTicks undivided, so their value grows 20 times faster. At
		// ageInTicks 40 they get 40.0 while the other five parts get 2.0.
		base2.f_104204_= ageInTicks;
		framein.f_104204_= ageInTicks;
		stuffinside.f_104204_= ageInTicks/20f;
	}
}
