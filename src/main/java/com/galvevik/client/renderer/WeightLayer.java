/*
 * A player render layer that draws a GeckoLib weight model when the player's weight capability
 * holds a WeightItem in slot 0, and only while the "dragonminez" mod is loaded. On each call it
 * looks up the item's WeightType and fetches or builds a cached WeightGeoModel. It aligns the pose
 * to the player model's body part and copies the player model's limb rotations onto same-named
 * bones. It then walks the baked bone tree itself, writing every quad's vertices into one buffer
 * for a render type built from the texture. The model cache is static, so all layer instances
 * share it.
 */
package com.galvevik.client.renderer;

import com.galvevik.capability.IWeightHandler;
import com.galvevik.capability.WeightCapabilityProvider;
import com.galvevik.item.WeightItem;
import com.mojang.blaze3d.vertex.PoseStack;
import com.mojang.blaze3d.vertex.VertexConsumer;
import com.mojang.math.Axis;

import java.util.EnumMap;
import java.util.Map;

import net.minecraft.client.model.PlayerModel;
import net.minecraft.client.player.AbstractClientPlayer;
import net.minecraft.client.renderer.MultiBufferSource;
import net.minecraft.client.renderer.RenderType;
import net.minecraft.client.renderer.entity.RenderLayerParent;
import net.minecraft.client.renderer.entity.layers.RenderLayer;
import net.minecraft.client.renderer.texture.OverlayTexture;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.item.ItemStack;
import net.minecraftforge.fml.ModList;

import org.joml.Matrix3f;
import org.joml.Matrix4f;
import org.joml.Vector3f;

import software.bernie.geckolib.cache.object.BakedGeoModel;
import software.bernie.geckolib.cache.object.GeoBone;
import software.bernie.geckolib.cache.object.GeoCube;
import software.bernie.geckolib.cache.object.GeoQuad;
import software.bernie.geckolib.cache.object.GeoVertex;
import software.bernie.geckolib.model.GeoModel;

public class WeightLayer extends RenderLayer<AbstractClientPlayer, PlayerModel<AbstractClientPlayer>> {
    
    /**
     * Holds one WeightGeoModel per WeightType, created on first use and never evicted.
     */
    private static final Map<WeightItem.WeightType, WeightGeoModel> MODEL_CACHE = new EnumMap<>(WeightItem.WeightType.class);

    public WeightLayer(RenderLayerParent<AbstractClientPlayer, PlayerModel<AbstractClientPlayer>> parent) {
        super(parent);
    }
    
    private static WeightGeoModel getOrCreateModel(WeightItem.WeightType type) {
        return MODEL_CACHE.computeIfAbsent(type,
                t -> new WeightGeoModel(t.getModelPath(), t.getTexturePath()));
    }

    @Override
    public void m_6494_(PoseStack poseStack, MultiBufferSource buffer, int packedLight, 
                        AbstractClientPlayer player, float limbSwing, float limbSwingAmount, 
                        float partialTick, float ageInTicks, float netHeadYaw, float headPitch) {
        
        // This layer draws only while the "dragonminez" mod is loaded.
        if (!ModList.get().isLoaded("dragonminez")) return;
        
        player.getCapability(WeightCapabilityProvider.WEIGHT_CAPABILITY).ifPresent((IWeightHandler capability) -> {
            ItemStack stack = capability.getStackInSlot(0);
            
            // An empty slot, or a stack holding any other item, draws nothing.
            if (stack.m_41619_() || !(stack.m_41720_() instanceof WeightItem)) {
                return;
            }
            
            WeightItem.WeightType type = WeightItem.getWeightType(stack);
            WeightGeoModel model = getOrCreateModel(type);
            
            renderDirectly(poseStack, buffer, packedLight, player, model);
        });
    }
    
    private void renderDirectly(PoseStack poseStack, MultiBufferSource buffer, int packedLight,
                                AbstractClientPlayer player, GeoModel<?> geoModel) {
        // Every transform below sits between this call and the one in finally. Finally runs on
        // early return and on exception, so the caller's pose stack is left balanced.
        poseStack.m_85836_();
        try {
            // Align with player model
            this.m_117386_().f_102810_.m_104299_(poseStack);
            poseStack.m_252781_(Axis.f_252529_.m_252977_(180));
            poseStack.m_252781_(Axis.f_252436_.m_252977_(180));
            poseStack.m_252880_(0.0F, -1.501F, 0.0F);

            // Null is passed because WeightGeoModel ignores its argument.
            ResourceLocation modelLoc = geoModel.getModelResource(null);
            ResourceLocation textureLoc = geoModel.getTextureResource(null);
            
            BakedGeoModel bakedModel = geoModel.getBakedModel(modelLoc);
            // With no baked model or no texture, nothing is drawn; the finally block still
            // restores the pose.
            if (bakedModel == null || textureLoc == null) return;

            // Bones are synced before the draw loop because renderBone reads each bone's rotation
            // as it draws.
            syncBones(geoModel);
            
            RenderType renderType = RenderType.m_110458_(textureLoc);
            VertexConsumer vertexConsumer = buffer.m_6299_(renderType);

            for (GeoBone bone : bakedModel.topLevelBones()) {
                renderBone(poseStack, vertexConsumer, packedLight, OverlayTexture.f_118083_, bone, 1f, 1f, 1f, 1f);
            }
        } catch (Exception e) {
            // Rendering errors are silently ignored
        } finally {
            poseStack.m_85849_();
        }
    }
    
    /**
     * Copies the X, Y and Z rotations of the player model's head, body, arms and legs onto bones
     * named head, body, right_arm, left_arm, right_leg and left_leg. A name missing from the model
     * is skipped. Values are copied as-is, with no unit conversion.
     */
    private void syncBones(GeoModel<?> model) {
        PlayerModel<AbstractClientPlayer> pm = this.m_117386_();
        
        model.getBone("head").ifPresent(b -> {
            b.setRotX(pm.f_102808_.f_104203_);
            b.setRotY(pm.f_102808_.f_104204_);
            b.setRotZ(pm.f_102808_.f_104205_);
        });
        
        model.getBone("body").ifPresent(b -> {
            b.setRotX(pm.f_102810_.f_104203_);
            b.setRotY(pm.f_102810_.f_104204_);
            b.setRotZ(pm.f_102810_.f_104205_);
        });
        
        model.getBone("right_arm").ifPresent(b -> {
            b.setRotX(pm.f_102811_.f_104203_);
            b.setRotY(pm.f_102811_.f_104204_);
            b.setRotZ(pm.f_102811_.f_104205_);
        });
        
        model.getBone("left_arm").ifPresent(b -> {
            b.setRotX(pm.f_102812_.f_104203_);
            b.setRotY(pm.f_102812_.f_104204_);
            b.setRotZ(pm.f_102812_.f_104205_);
        });
        
        model.getBone("right_leg").ifPresent(b -> {
            b.setRotX(pm.f_102813_.f_104203_);
            b.setRotY(pm.f_102813_.f_104204_);
            b.setRotZ(pm.f_102813_.f_104205_);
        });
        
        model.getBone("left_leg").ifPresent(b -> {
            b.setRotX(pm.f_102814_.f_104203_);
            b.setRotY(pm.f_102814_.f_104204_);
            b.setRotZ(pm.f_102814_.f_104205_);
        });
    }
    
    private void renderBone(PoseStack poseStack, VertexConsumer consumer, int packedLight, int packedOverlay,
                            GeoBone bone, float r, float g, float b, float a) {
        // A hidden bone is skipped together with all its children, since recursion into children
        // happens further down.
        if (bone.isHidden()) return;
        
        poseStack.m_85836_();
        
        // Pivots are divided by 16 before use; a pivot of 8 becomes 0.5.
        float pivotX = bone.getPivotX() / 16f;
        float pivotY = bone.getPivotY() / 16f;
        float pivotZ = bone.getPivotZ() / 16f;
        
        // Rotation and scale sit between a move to the pivot and a move back, so the bone turns
        // and scales about its pivot rather than the origin. Rotations go onto the stack in Z, Y,
        // X order.
        poseStack.m_252880_(pivotX, pivotY, pivotZ);
        
        poseStack.m_252781_(Axis.f_252403_.m_252961_(bone.getRotZ()));
        poseStack.m_252781_(Axis.f_252436_.m_252961_(bone.getRotY()));
        poseStack.m_252781_(Axis.f_252529_.m_252961_(bone.getRotX()));
        
        poseStack.m_85841_(bone.getScaleX(), bone.getScaleY(), bone.getScaleZ());
        
        poseStack.m_252880_(-pivotX, -pivotY, -pivotZ);
        
        // These matrices already hold this bone's transform. Children drawn below see it too,
        // because the closing call that undoes it comes only after the recursion.
        Matrix4f pose = poseStack.m_85850_().m_252922_();
        Matrix3f normal = poseStack.m_85850_().m_252943_();
        
        for (GeoCube cube : bone.getCubes()) {
            for (GeoQuad quad : cube.quads()) {
                Vector3f quadNormal = quad.normal();
                // Each face normal is multiplied by the 3x3 normal matrix by hand, row by column,
                // and is not renormalized afterwards.
                float nx = normal.getRowColumn(0, 0) * quadNormal.x() + normal.getRowColumn(0, 1) * quadNormal.y() + normal.getRowColumn(0, 2) * quadNormal.z();
                float ny = normal.getRowColumn(1, 0) * quadNormal.x() + normal.getRowColumn(1, 1) * quadNormal.y() + normal.getRowColumn(1, 2) * quadNormal.z();
                float nz = normal.getRowColumn(2, 0) * quadNormal.x() + normal.getRowColumn(2, 1) * quadNormal.y() + normal.getRowColumn(2, 2) * quadNormal.z();
                
                for (GeoVertex vertex : quad.vertices()) {
                    Vector3f vPos = vertex.position();
                    // Each vertex goes through the full 4x4 pose with w taken as 1, so column 3
                    // adds the translation.
                    float x = pose.getRowColumn(0, 0) * vPos.x() + pose.getRowColumn(0, 1) * vPos.y() + pose.getRowColumn(0, 2) * vPos.z() + pose.getRowColumn(0, 3);
                    float y = pose.getRowColumn(1, 0) * vPos.x() + pose.getRowColumn(1, 1) * vPos.y() + pose.getRowColumn(1, 2) * vPos.z() + pose.getRowColumn(1, 3);
                    float z = pose.getRowColumn(2, 0) * vPos.x() + pose.getRowColumn(2, 1) * vPos.y() + pose.getRowColumn(2, 2) * vPos.z() + pose.getRowColumn(2, 3);
                    
                    // The colour is the tint passed in; renderDirectly always passes opaque white
                    // (1, 1, 1, 1).
                    consumer.m_5954_(x, y, z, r, g, b, a, vertex.texU(), vertex.texV(),
                            packedOverlay, packedLight, nx, ny, nz);
                }
            }
        }
        
        // Children recurse with this bone's transform still on the stack, so offsets and rotations
        // build up down the tree.
        for (GeoBone child : bone.getChildBones()) {
            renderBone(poseStack, consumer, packedLight, packedOverlay, child, r, g, b, a);
        }
        
        poseStack.m_85849_();
    }
}
