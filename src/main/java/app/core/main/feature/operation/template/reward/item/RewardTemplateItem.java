package app.core.main.feature.operation.template.reward.item;

public class RewardTemplateItem {
}
