/*
 * Gson type adapter that turns loosely typed JSON values into boxed numbers without letting a read
 * fail. read peeks the token type, consumes the value and converts it, and any exception becomes a
 * zero of the selected type. write emits the number as is and writes zero for null.
 */
package app.network.json;

import android.util.Log;

import com.google.gson.TypeAdapter;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;
import com.google.gson.stream.JsonWriter;

/**
 * Number adapter that reads null, booleans, empty or unparsable values as zero;
 * kind selects Double (0), Float (1), Integer (2) or Long (any other).
 */
public final class LenientNumberAdapter extends TypeAdapter {
    /**
     * Set once in the constructor, and both read and write switch on it, so one adapter instance
     * serves a single numeric type.
     */
    public final int kind;
    @Override
    public final Object read(JsonReader jsonReader) {
        switch (kind) {
            case 0: {
                Double data0;
                try {
                    // Nulls and booleans are still consumed with nextNull or nextBoolean before
                    // zero is returned, so the reader moves past them to the next value instead of
                    // stalling on them.
                    if (jsonReader.peek() == JsonToken.NULL) {
                        jsonReader.nextNull();
                        data0 = 0.0;
                    } else if (jsonReader.peek() == JsonToken.BOOLEAN) {
                        jsonReader.nextBoolean();
                        data0 = 0.0;
                    } else if (jsonReader.peek() == JsonToken.NUMBER) {
                        data0 = jsonReader.nextDouble();
                        if (data0 == null) {
                            data0 = 0.0;
                        }
                    } else {
                        // Every token other than null, boolean or number is read as text, so
                        // "2.5e1" gives 25.0, and the literal text "null" counts the same as
                        // empty.
                        String data1 = jsonReader.nextString();
                        if (data1.equals("") || data1.equals("null")) {
                            data0 = 0.0;
                        } else {
                            data0 = Double.valueOf(String.valueOf(data1));
                        }
                    }
                } catch (Exception e) {
                    data0 = 0.0;
                }
                return data0;
            }
            case 1: {
                Float data;
                try {
                    if (jsonReader.peek() == JsonToken.NULL) {
                        jsonReader.nextNull();
                        data = 0.0f;
                    } else if (jsonReader.peek() == JsonToken.BOOLEAN) {
                        jsonReader.nextBoolean();
                        data = 0.0f;
                    } else if (jsonReader.peek() == JsonToken.STRING) {
                        String nextString = jsonReader.nextString();
                        if (nextString.equals("") || nextString.equals("null")) {
                            data = Float.valueOf(0.0f);
                        } else {
                            data = Float.valueOf(Float.parseFloat(nextString));
                        }
                    } else {
                        // JsonReader.nextString also returns a numeric token's text, so a bare
                        // 1.25 becomes 1.25f by way of Float.valueOf.
                        data = Float.valueOf(jsonReader.nextString());
                    }
                } catch (Exception e) {
                    data = Float.valueOf(0.0f);
                }
                return data;
            }

            case 2: {
                Integer data0;
                try {
                    if (jsonReader.peek() == JsonToken.NULL) {
                        jsonReader.nextNull();
                        data0 = 0;
                    } else if (jsonReader.peek() == JsonToken.BOOLEAN) {
                        jsonReader.nextBoolean();
                        data0 = 0;
                    } else if (jsonReader.peek() == JsonToken.STRING) {
                        String nextString = jsonReader.nextString();
                        if (nextString.equals("") || nextString.equals("null")) {
                            data0 = 0;
                        } else {
                            // Quoted integers are parsed strictly: "12" gives 12, while "12.0"
                            // makes parseInt throw and falls back to 0.
                            data0 = Integer.valueOf(Integer.parseInt(nextString));
                        }
                    } else {
                        // A number such as 3.7 or one beyond int range makes nextInt throw.
                        // skipValue moves the reader past it before rethrowing, so the fallback 0
                        // is returned with the stream on the next value.
                        try {
                            data0 = jsonReader.nextInt();
                        } catch (NumberFormatException e) {
                            jsonReader.skipValue();
                            throw e;
                        }
                    }
                } catch (Exception e2) {
                    // Only the Integer kind logs the failure; the other kinds return zero without
                    // logging.
                    Log.e("TypeAdapter", "Not a number", e2);
                    data0 = 0;
                }
                return data0;
            }
            default: {
                Long data1;
                try {
                    if (jsonReader.peek() == JsonToken.NULL) {
                        jsonReader.nextNull();
                        data1 = 0L;
                    } else if (jsonReader.peek() == JsonToken.BOOLEAN) {
                        jsonReader.nextBoolean();
                        data1 = 0L;
                    } else if (jsonReader.peek() == JsonToken.STRING) {
                        String nextString = jsonReader.nextString();
                        if (nextString.equals("") || nextString.equals("null")) {
                            data1 = Long.valueOf(0L);
                        } else {
                            // Long.parseLong accepts quoted values beyond int range, for example
                            // "9000000000".
                            data1 = Long.valueOf(Long.parseLong(nextString));
                        }
                    } else {
                        try {
                            data1 = jsonReader.nextLong();
                        } catch (NumberFormatException e) {
                            jsonReader.skipValue();
                            throw e;
                        }
                    }
                } catch (Exception e) {
                    data1 = 0L;
                }
                return data1;
            }
        }
    }

    @Override
    public final void write(JsonWriter jsonWriter, Object obj) {
        // Every kind except 0 writes a null as 0L. A null Float field therefore comes out as 0,
        // not 0.0.
        Long defaultLong = 0L;
        switch (kind) {
            case 0:
                try {
                    // A value that is not a Number fails the cast inside the try, and the
                    // exception is only printed, not rethrown.
                    jsonWriter.value((Number) (obj == null ? Double.valueOf(0.0) : obj));
                } catch (Exception e) {
                    e.printStackTrace();
                }
                return;

            case 1:
                try {
                    jsonWriter.value((Number) (obj == null ? defaultLong : obj));
                } catch (Exception e) {
                    e.printStackTrace();
                }
                return;

            case 2:
                try {
                    jsonWriter.value((Number) (obj == null ? defaultLong : obj));
                } catch (Exception e) {
                    e.printStackTrace();
                }
                return;

            default:
                try {
                    jsonWriter.value((Number) (obj == null ? defaultLong : obj));
                } catch (Exception e) {
                    e.printStackTrace();
                }
                return;
        }
    }

    public LenientNumberAdapter(int i) {
        this.kind = i;
    }
}
