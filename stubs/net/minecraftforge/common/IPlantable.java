// Stand-in for Forge 47's net.minecraftforge.common.IPlantable, not the real type.
package net.minecraftforge.common;

public interface IPlantable {
}
