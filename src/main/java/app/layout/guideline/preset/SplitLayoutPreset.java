/*
 * Builds one of eight fixed split arrangements chosen by the mode passed at construction;
 * applyLayout runs that mode's sequence of inherited addGuideline, addSplit or setCell calls, and
 * the same mode also forms the tag.
 */
package app.layout.guideline.preset;

import app.layout.guideline.core.split.model.Guideline.Orientation;

/**
 * 分割プリセット
 */
public class SplitLayoutPreset extends GuidelineLayoutBase {
	public SplitLayoutPreset(int mode) {
		super(mode);
		// The tag embeds the mode, so mode 3 yields "1-9-3".
		setTag("1-9-" + mode);
	}

	@Override
	public int getGuidelineCount() {
		// Fixed at 8 whatever the mode, which equals the number of cases applyLayout handles, 0
		// through 7.
		return 8;
	}

	@Override
	public void applyLayout() {
		// Modes pair up as mirror images: 2 and 3, 4 and 5, 6 and 7 make the same calls with
		// HORIZONTAL and VERTICAL swapped.
		switch (mode) {
			case 0:
				setCell(0, 2, 2);
				break;
			case 1:
				addGuideline(0, Orientation.HORIZONTAL, 1f / 2f);
				setCell(1, 1, 3);
				break;
			case 2: {
				// Ratios are computed as floats, here 0.75 and about 0.333.
				addGuideline(0, Orientation.VERTICAL, 3f / 4f);
				addGuideline(0, Orientation.VERTICAL, 1f / 3f);
				addSplit(2, 4, Orientation.HORIZONTAL);
				addSplit(0, 4, Orientation.HORIZONTAL);
				break;
			}
			case 3: {
				addGuideline(0, Orientation.HORIZONTAL, 3f / 4f);
				addGuideline(0, Orientation.HORIZONTAL, 1f / 3f);
				addSplit(2, 4, Orientation.VERTICAL);
				addSplit(0, 4, Orientation.VERTICAL);
				break;
			}
			case 4: {
				addGuideline(0, Orientation.HORIZONTAL, 3f / 4f);
				addGuideline(0, Orientation.HORIZONTAL, 1f / 3f);

				addSplit(2, 3, Orientation.VERTICAL);
				addGuideline(1, Orientation.VERTICAL, 3f / 4f);
				addGuideline(1, Orientation.VERTICAL, 1f / 3f);
				addSplit(0, 3, Orientation.VERTICAL);
				break;
			}
			case 5: {
				addGuideline(0, Orientation.VERTICAL, 3f / 4f);
				addGuideline(0, Orientation.VERTICAL, 1f / 3f);

				addSplit(2, 3, Orientation.HORIZONTAL);
				addGuideline(1, Orientation.HORIZONTAL, 3f / 4f);
				addGuideline(1, Orientation.HORIZONTAL, 1f / 3f);
				addSplit(0, 3, Orientation.HORIZONTAL);
				break;
			}
			case 6: {
				addSplit(0, 3, Orientation.VERTICAL);
				addGuideline(2, Orientation.HORIZONTAL, 3f / 4f);
				addGuideline(2, Orientation.HORIZONTAL, 1f / 3f);
				addSplit(1, 3, Orientation.HORIZONTAL);
				addGuideline(0, Orientation.HORIZONTAL, 3f / 4f);
				addGuideline(0, Orientation.HORIZONTAL, 1f / 3f);
				break;
			}
			case 7: {
				addSplit(0, 3, Orientation.HORIZONTAL);
				addGuideline(2, Orientation.VERTICAL, 3f / 4f);
				addGuideline(2, Orientation.VERTICAL, 1f / 3f);
				addSplit(1, 3, Orientation.VERTICAL);
				addGuideline(0, Orientation.VERTICAL, 3f / 4f);
				addGuideline(0, Orientation.VERTICAL, 1f / 3f);
				break;
			}
			// For a mode outside 0 to 7, applyLayout makes no calls at all.
			default:
				break;
		}
	}
}
