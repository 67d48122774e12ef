/*
 * Models a three-level region tree: a province holds a list of cities, and each city holds a list
 * of areas, all filled through plain setters. Each level's toString returns its bare name, so any
 * widget that renders items by toString shows the names with no adapter code. No level checks for
 * duplicates, order or null lists.
 */
package com.sydadex.xiashu.model.bean;

import java.util.List;

/**
 * A province of assets/province.json with its cities and their areas, for the region picker; each
 * shows its name in the picker.
 */
public class AreaBean {
    private String id;
    private String name;
    /**
     * Null until set; code walking from province to city to area should check each list before
     * indexing into it.
     */
    private List<CitiesBean> cities;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public List<CitiesBean> getCities() {
        return cities;
    }

    public void setCities(List<CitiesBean> cities) {
        this.cities = cities;
    }

    /**
     * Returns the raw field, so an unset name gives null rather than an empty string.
     */
    @Override
    public String toString() {
        return name;
    }

    /**
     * Static nested, so a city can exist without a province instance, and it keeps no link back to
     * its province.
     */
    public static class CitiesBean {
        private String id;
        private String name;
        private List<AreasBean> areas;

        public String getId() {
            return id;
        }

        public void setId(String id) {
            this.id = id;
        }

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public List<AreasBean> getAreas() {
            return areas;
        }

        public void setAreas(List<AreasBean> areas) {
            this.areas = areas;
        }

        @Override
        public String toString() {
            return name;
        }

        /**
         * The only level with a two-argument constructor. The no-argument one stays so an area can
         * still be built empty and filled through setters.
         */
        public static class AreasBean {
            private String id;
            private String name;

            public AreasBean() {
            }

            public AreasBean(String id, String name) {
                this.id = id;
                this.name = name;
            }

            public String getId() {
                return id;
            }

            public void setId(String id) {
                this.id = id;
            }

            public String getName() {
                return name;
            }

            public void setName(String name) {
                this.name = name;
            }

            @Override
            public String toString() {
                return name;
            }
        }
    }
}
