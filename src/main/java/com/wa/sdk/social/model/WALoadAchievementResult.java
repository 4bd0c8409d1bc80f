/*
 * Result of loading achievements: a map of steps per achievement and the set of unlocked ones.
 */
package com.wa.sdk.social.model;

import com.wa.sdk.common.model.WAResult;

import java.util.Map;
import java.util.Set;

/**
 * The player's achievements: the steps of each, and those unlocked.
 */
public class WALoadAchievementResult extends WAResult {

    /**
     * Both collections are kept as the constructor receives them, so the getters return the
     * caller's own map and set.
     */
    private final Map<String, Integer> steps;
    private final Set<String> unlocked;

    public WALoadAchievementResult(int code, String message, Map<String, Integer> steps, Set<String> unlocked) {
        super(code, message);
        this.steps = steps;
        this.unlocked = unlocked;
    }

    public Map<String, Integer> getSteps() {
        return steps;
    }

    public Set<String> getUnlocked() {
        return unlocked;
    }
}
