package com.norvolin.android.core.barcodescan;

import kotlin.text.StringsKt;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

import java.util.ArrayList;
import java.util.List;

/**
 * The container class for parameters used in initialising the scanner fragments and activities.
 */
public final class ScannerParameters {

    public static final class Builder {
        private int requestCode = 1231;
        private String header = "";
        /**
         * The builder keeps the caller's list as given; build() passes the same list into the
         * instance.
         */
        private List<String> data = new ArrayList<>();
        private int maxInputLength = 32;

        /**
         * These getters exist so the private ScannerParameters(Builder) constructor can read the
         * builder state.
         */
        public final String getHeader() {
            return header;
        }

        public final List<String> getData() {
            return data;
        }

        public final int getRequestCode() {
            return requestCode;
        }

        public final int getMaxInputLength() {
            return maxInputLength;
        }

        public final Builder requestCode(final int requestCode) {
            this.requestCode = requestCode;
            return this;
        }

        public final Builder header(final String header) {
            Intrinsics.checkNotNullParameter(header, "header");
            this.header = header;
            return this;
        }

        public final Builder data(final List<String> data) {
            Intrinsics.checkNotNullParameter(data, "data");
            this.data = data;
            return this;
        }

        public final Builder maxInputLength(final int maxInputLength) {
            this.maxInputLength = maxInputLength;
            return this;
        }

        /**
         * Builds an instance of {@link ScannerParameters} using this builder.
         *
         * @return an instance of ScannerParameters.
         */
        public final ScannerParameters build() {
            // The marker argument is ignored; this simply routes to the private builder
            // constructor.
            return new ScannerParameters(this, null);
        }

    }

    private final int requestCode;
    private final String header;
    private final List<String> data;
    private final int maxInputLength;

    /**
     * CTOR: Constructs and initializes a new instance of {@link ScannerParameters} with the specified values.
     *
     * @param requestCode    an int that holds the data used to distinguish between different requests.
     * @param header         a String containing the header.
     * @param data           a List of Strings containing the data.
     * @param maxInputLength an int containing the maximum input length.
     */
    public ScannerParameters(final int requestCode, final String header, final List<String> data,
                             final int maxInputLength) {
        Intrinsics.checkNotNullParameter(header, "header");
        Intrinsics.checkNotNullParameter(data, "data");
        this.requestCode = requestCode;
        this.header = header;
        this.data = data;
        this.maxInputLength = maxInputLength;
    }

    public ScannerParameters(final Builder builder, final DefaultConstructorMarker marker) {
        this(builder);
    }

    /**
     * Each set bit in the mask replaces the matching argument with its default value.
     */
    public ScannerParameters(final int requestCode, final String header, final List<String> data,
                             final int maxInputLength, final int defaultsMask, final DefaultConstructorMarker marker) {
        // Bits: 1 requestCode, 2 header, 4 data, 8 maxInputLength. A mask of 15 sets all four, so
        // nulls passed for header or data are replaced before the null checks run.
        this((defaultsMask & 1) != 0 ? 1231 : requestCode, (defaultsMask & 2) != 0 ? "" : header,
                (defaultsMask & 4) != 0 ? new ArrayList<String>() : data,
                (defaultsMask & 8) != 0 ? 32 : maxInputLength);
    }

    /**
     * CTOR: Constructs and initializes a new instance of {@link ScannerParameters} using
     * the specified builder.
     *
     * @param builder a Builder that is used to create ScannerParameters.
     */
    private ScannerParameters(final Builder builder) {
        this(builder.getRequestCode(), builder.getHeader(), builder.getData(), builder.getMaxInputLength());
    }

    /**
     * CTOR: Constructs and initializes a new default instance of {@link ScannerParameters}
     */
    public ScannerParameters() {
        // Mask 15 replaces every argument, giving requestCode 1231, empty header, a new empty list
        // and maxInputLength 32, the same defaults as Builder.
        this(0, null, null, 0, 15, null);
    }

    /**
     * @return a List that contains the data.
     */
    public final List<String> getData() {
        return data;
    }

    /**
     * @return a String that contains the Header.
     */
    public final String getHeader() {
        return header;
    }

    /**
     * @return an int that contains the Max Input Length.
     */
    public final int getMaxInputLength() {
        return maxInputLength;
    }

    /**
     * @return an int that represents the request code used to distinguish different requests/returns.
     */
    public final int getRequestCode() {
        return requestCode;
    }

    /**
     * @return true if there is data in the ScannerParameters, false if it is empty.
     */
    public final boolean hasData() {
        // The list is never null, because both constructors check data, so this only tests for
        // emptiness.
        return !data.isEmpty();
    }

    /**
     * @return true if there is a Header in the ScannerParameters, false if it is blank.
     */
    public final boolean hasHeader() {
        return !StringsKt.isBlank(header);
    }
}
