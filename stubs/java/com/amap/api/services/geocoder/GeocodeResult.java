// Part of the small working replacement for AMap's search SDK in this app (see GeocodeSearch): the
// answer to a forward geocode, which the app never asks for; it exists for the listener's signature.
package com.amap.api.services.geocoder;

public class GeocodeResult {
}
