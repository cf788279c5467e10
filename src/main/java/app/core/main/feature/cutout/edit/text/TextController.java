package app.core.main.feature.cutout.edit.text;

public class TextController {
}
