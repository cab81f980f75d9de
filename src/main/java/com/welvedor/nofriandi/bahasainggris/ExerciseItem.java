package com.welvedor.nofriandi.bahasainggris;

/**
 * One row of tabel_latihan for the exercise menus: its code, its name and its best score.
 */
public class ExerciseItem {
    String code;
    String name;
    String score;

    /**
     * Stores the three values as given. None of them is checked for null.
     */
    public ExerciseItem(String code, String name, String score) {
        this.code = code;
        this.name = name;
        this.score = score;
    }

    public String getName() {
        return name;
    }

    public String getScore() {
        return score;
    }
}
