package pl.elnobex.mkonferencja.model;

/**
 * One day (or part of a day) of the weather forecast, as ConferenceSync.parseWeather reads it from
 * weather.json.
 */
public class WeatherDay {
    public int recordId;
    public int date;
    public String status;
    public int precipitationMode;
    public String temperatureEvening;
    public String pressure;
    public int clouds;
    public int type;
    public String windDirectionDegrees;
    public int version;
    public String temperatureNight;
    public String precipitation;
    public int lastUpdate;
    public String temperatureMorning;
    public int sunSet;
    public int weather;
    public int humidity;
    public String windDirection;
    public String windSpeed;
    public int sunRise;
    public String temperatureDay;
}
