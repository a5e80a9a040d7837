package com.mintegral.msdk.out;

/**
 * An offer as the app sees it.
 */
public class Campaign {
    /**
     * Only subclasses and this package can set it. The app only reads it.
     */
    private double rating;

    public double getRating() {
        return rating;
    }

    protected void setRating(double rating) {
        this.rating = rating;
    }
}
