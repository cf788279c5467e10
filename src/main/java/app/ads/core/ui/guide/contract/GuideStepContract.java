package app.ads.core.ui.guide.contract;

/** The contract of a newcomer-guide step's page (a step that unlocks the next one by a rewarded video). */
public interface GuideStepContract {
}
