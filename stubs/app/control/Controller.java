// Stands for media3's Player as PlayerControlView holds it (ForecastAdapter kind 1, which nothing constructs).
package app.control;

public interface Controller {
}
