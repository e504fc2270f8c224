/*
 * Picker entry for a region wheel: getPickerViewText returns name as the shown label, and city
 * holds CityBean children, each with its area names.
 */
package com.bridato.banavideo.entity;

import wheel.picker.PickerItem;

import java.io.Serializable;
import java.util.List;

/**
 * ===============Description===============
 * 占位实体
 */
public class JsonBean implements PickerItem, Serializable {

    public String name;
    public List<CityBean> city;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    /**
     * These accessors are named cityList but read and write the field city; the getter returns
     * null when nothing was set.
     */
    public List<CityBean> getCityList() {
        return city;
    }

    public void setCityList(List<CityBean> cityList) {
        this.city = cityList;
    }

    @Override
    public String getPickerViewText() {
        return name;
    }

    public static class CityBean {
        public String name;
        public List<String> area;

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public List<String> getArea() {
            return area;
        }

        public void setArea(List<String> area) {
            this.area = area;
        }
    }
}
