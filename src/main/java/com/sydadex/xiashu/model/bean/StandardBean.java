/*
 * Holds a product's specification sheet as eleven final Strings, set once through the constructor.
 * There are no setters, so changing any value means building a new instance, and one instance can
 * be shared between views without one view altering another's data.
 */
package com.sydadex.xiashu.model.bean;

/**
 * A product's specification, one text each: net weight, raw material, grade, origin, shelf life,
 * storage, and per 100 g: energy, protein, fat, carbohydrate, sodium.
 */
public class StandardBean {
    /**
     * All fields are final, so each one is assigned exactly once, in the constructor.
     */
    private final String weight;
    private final String material;
    private final String grade;
    private final String origin;
    private final String shelfLife;
    private final String storage;
    /**
     * The nutrient values are free text; nothing here parses, converts or checks their units.
     */
    private final String energy;
    private final String protein;
    private final String fat;
    private final String carbohydrate;
    private final String sodium;

    /**
     * All parameters are Strings in field order, so two swapped arguments still compile and simply
     * show under the wrong heading.
     */
    public StandardBean(String weight, String material, String grade, String origin, String shelfLife, String storage,
                        String energy, String protein, String fat, String carbohydrate, String sodium) {
        this.weight = weight;
        this.material = material;
        this.grade = grade;
        this.origin = origin;
        this.shelfLife = shelfLife;
        this.storage = storage;
        this.energy = energy;
        this.protein = protein;
        this.fat = fat;
        this.carbohydrate = carbohydrate;
        this.sodium = sodium;
    }

    public String getWeight() {
        return weight;
    }

    public String getMaterial() {
        return material;
    }

    public String getGrade() {
        return grade;
    }

    public String getOrigin() {
        return origin;
    }

    public String getShelfLife() {
        return shelfLife;
    }

    public String getStorage() {
        return storage;
    }

    public String getEnergy() {
        return energy;
    }

    public String getProtein() {
        return protein;
    }

    public String getFat() {
        return fat;
    }

    public String getCarbohydrate() {
        return carbohydrate;
    }

    public String getSodium() {
        return sodium;
    }
}
