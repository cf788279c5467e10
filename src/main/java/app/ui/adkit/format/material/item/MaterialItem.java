package app.ui.adkit.format.material.item;

public class MaterialItem {
}
