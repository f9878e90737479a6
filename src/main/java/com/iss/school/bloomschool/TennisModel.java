package com.iss.school.bloomschool;

/**
 * A student row for TennisAdapter: name and admission number (country).
 */
public class TennisModel {
    private String name, country;

    public String getName() { return name; }

    public void setName(String name) { this.name = name; }

    public String getCountry() { return country; }

    public void setCountry(String country) { this.country = country; }
}
