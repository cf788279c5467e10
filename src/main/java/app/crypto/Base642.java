package app.crypto;

public final class Base642 {

    public static final char encodeTable[] = new char[64]; // Encoding table stores our encoded values in char format
    public static final byte decodeTable[] = new byte[128]; // Decoding table stores our decoded values in byte format

    static {
        // Initialize the decode table with -1 (to identify invalid entries)
        for (int i = 0; i < 128; i++) {
            decodeTable[i] = -1;
        }

        // Initialize the decoding table with A-Z (corresponding to values 0-25)
        for (int c = 'Z'; c >= 'A'; c--) {
            decodeTable[c] = (byte) (c - 'A');
        }

        // Initialize the decoding table with a-z (values 26-51)
        for (int c = 'z'; c >= 'a'; c--) {
            decodeTable[c] = (byte) (c - 'a' + 26);
        }

        // Initialize the decoding table with 0-9 (values 52-61)
        for (int c = '9'; c >= '0'; c--) {
            decodeTable[c] = (byte) (c - '0' + 52);
        }

        // Initialize the decoding table with + and / (values 62-63)
        decodeTable['+'] = 62;
        decodeTable['/'] = 63;

        // Initialize the encoding table with A-Z (corresponding to values 0-25)
        for (int c = 65, index = 0; c <= 90; c++, index++) {
            encodeTable[index] = (char) c;
        }

        // Initialize the encoding table with a-z (values 26-51)
        for (int c = 97, index = 26; c <= 122; c++, index++) {
            encodeTable[index] = (char) c;
        }

        // Initialize the encoding table with 0-9 (values 52-61)
        for (int c = 48, index = 52; c <= 57; c++, index++) {
            encodeTable[index] = (char) c;
        }

        // Initialize the encoding table with + and / (values 62-63)
        encodeTable[62] = '+';
        encodeTable[63] = '/';
    }

    public static int removeWhitespace(char data[]) {
        if (data == null) {
            return 0;
        }

        // Create output index and iterate through all entries in the input
        int length = 0;
        for (int i = 0, max = data.length; i < max; i++) {
            // Check if this input is a valid input
            if (!isWhitespace(data[i])) {
                data[length++] = data[i]; // If valid store it and increment the length of the decoded input
            }
        }

        return length;
    }

    public static boolean isValidChar(char character) {
        return character < 128 && decodeTable[character] != -1;
    }

    public static boolean isPadding(char character) {
        return character == '=';
    }

    public static boolean isWhitespace(char character) {
        return character == ' ' || character == '\r' || character == '\n' || character == '\t';
    }

    /**
     * Encode the byte array into a BASE64 <code>String</code>
     *
     * @param data The byte array that you would like to encode into a BASE64
     *             <code>String</code>.
     * @return A BASE64 encoded <code>String</code> containing our byte array, or
     *         null if the input byte[] array is null.
     */
    public static String encode(byte data[]) {
        if (data == null) {
            return null;
        }
        int totalBits = data.length * 8; // Calculate the total number of bits
        if (totalBits == 0) {
            return ""; // If there are not bits return an empty string
        }
        int remainderBits = totalBits % 24; // Calculate how many bits remain after the full 3-byte blocks
        int nBlocks = totalBits / 24; // Calculate how many full blocks of 3 bytes there are

        char encodedData[] = new char[((remainderBits != 0) ? nBlocks + 1 : nBlocks) * 4]; // Create new empty char array, of the right size
        int encodedIndex = 0;
        int dataIndex = 0;
        byte first;
        byte second;
        byte third;
        byte lastLow;
        for (int block = 0; block < nBlocks; block++) { // Loop through each 3-byte block
            first = data[dataIndex++]; // Copy input values into byte variables for this block
            second = data[dataIndex++];
            third = data[dataIndex++];

            // Use bit manipulation to create the 4 new 6 bit segments from the original 3
            byte secondLow = (byte) (second & 15);
            byte firstLow = (byte) (first & 3);
            int firstHigh = (first & 0xffffff80) != 0 ? first >> 2 ^ 0xffffffc0 : first >> 2;
            int secondHigh = (second & 0xffffff80) != 0 ? second >> 4 ^ 0xfffffff0 : second >> 4;
            int thirdHigh = (third & 0xffffff80) != 0 ? third >> 6 ^ 0xfffffffc : third >> 6;

            // Add these encoded 6 bit segments to our encoded array
            encodedData[encodedIndex++] = encodeTable[firstHigh];
            encodedData[encodedIndex++] = encodeTable[secondHigh | (firstLow << 4)];
            encodedData[encodedIndex++] = encodeTable[thirdHigh | (secondLow << 2)];
            encodedData[encodedIndex++] = encodeTable[third & 63];
        }

        switch (remainderBits) { // Set the final block padding
            case 8: // 1 byte is used in the final block
                first = data[dataIndex];
                lastLow = (byte) (first & 3);
                int lastHigh = (first & 0xffffff80) != 0 ? (first >> 2) ^ 0xffffffc0 : (first >> 2);

                encodedData[encodedIndex++] = encodeTable[lastHigh];
                encodedData[encodedIndex++] = encodeTable[lastLow << 4];
                encodedData[encodedIndex++] = '=';
                encodedData[encodedIndex++] = '=';
                break;
            case 16: // 2 bytes are used in the final block
                first = data[dataIndex++];
                second = data[dataIndex];

                byte lastSecondLow = (byte) (second & 0xf);
                byte lastFirstLow = (byte) (first & 3);
                int lastFirstHigh = (first & 0xffffff80) != 0 ? (first >> 2) ^ 0xffffffc0 : (first >> 2);
                int lastSecondHigh = (second & 0xffffff80) != 0 ? (second >> 4) ^ 0xfffffff0 : (second >> 4);

                // Add these encoded 6 bit segments to our encoded array
                encodedData[encodedIndex++] = encodeTable[lastFirstHigh];
                encodedData[encodedIndex++] = encodeTable[lastSecondHigh | (lastFirstLow << 4)];
                encodedData[encodedIndex++] = encodeTable[lastSecondLow << 2];
                encodedData[encodedIndex++] = '=';
                break;
        }

        return new String(encodedData); // Return the BASE64 encoded char array as a string
    }


    /**
     * Return the decoded BASE64 data
     *
     * @param s The BASE64 data to decode
     * @return Decoded byte[] data, or null if the input is not valid BASE64
     */
    public static byte[] decode(String s) {
        // If the input string is invalid (i.e., null), return null
        if (s == null) {
            return null;
        }

        // Initialize the decoding by looping through input string and removing whitespace characters
        char[] base64Data = s.toCharArray();
        int length = removeWhitespace(base64Data); // Remove whitespace from input
        if (length % 4 != 0) { // Validate base64 encoded data
            return null;
        }

        // Calculate how many blocks of 4 there are, and initialize the resulting decoded values array
        int blockCount = length / 4;
        if (blockCount == 0) { // Return an empty array if the BASE64 data is empty
            return new byte[0];
        }

        byte[] nonEncodedDataMsg = new byte[blockCount * 3]; // Create new empty array, of the right size
        int block = 0;
        int charIndex = 0;
        int outIndex = 0;
        for (; block < blockCount - 1; block++) { // Loop through each 4-char block
            // If there is an invalid value return NULL, validate BASE64 data
            if (!isValidChar(base64Data[charIndex]))
                return null;
            if (!isValidChar(base64Data[charIndex + 1]))
                return null;
            if (!isValidChar(base64Data[charIndex + 2]))
                return null;
            if (!isValidChar(base64Data[charIndex + 3])){
                return null;
            }

            // Copy input values into char variables for the current block
            char ch1 = base64Data[charIndex++];
            char ch2 = base64Data[charIndex++];
            char ch3 = base64Data[charIndex++];
            char ch4 = base64Data[charIndex++];

            // Convert the copied char values into their encoded values
            byte value1 = decodeTable[ch1];
            byte value2 = decodeTable[ch2];
            byte value3 = decodeTable[ch3];
            byte value4 = decodeTable[ch4];

            // Use bit manipulation to create the 3 new 8 bit segments from the 4 6-bit segments
            nonEncodedDataMsg[outIndex++] = (byte) ((value1 << 2) | (value2 >> 4)); // Set the decoded value
            nonEncodedDataMsg[outIndex++] = (byte) (((value2 & 15) << 4) | ((value3 >> 2) & 15));
            nonEncodedDataMsg[outIndex++] = (byte) ((value3 << 6) | value4);
        }

        // Check if this is an invalid input string
        char ch1 = base64Data[charIndex++];
        if (!isValidChar(ch1))
            return null;

        char ch2 = base64Data[charIndex++];
        if (!isValidChar(ch2))
            return null;

        byte value1 = decodeTable[ch1];
        byte value2 = decodeTable[ch2];

        char ch3 = base64Data[charIndex];
        char ch4 = base64Data[charIndex + 1];

        // Last block without padding
        if (isValidChar(ch3) && isValidChar(ch4)) {
            byte value3 = decodeTable[ch3];
            byte value4 = decodeTable[ch4];
            nonEncodedDataMsg[outIndex] = (byte) ((value1 << 2) | (value2 >> 4));
            nonEncodedDataMsg[outIndex + 1] = (byte) (((value2 & 15) << 4) | ((value3 >> 2) & 15));
            nonEncodedDataMsg[outIndex + 2] = (byte) (value4 | (value3 << 6));
            return nonEncodedDataMsg;
        }

        // Two padding characters: one decoded byte in the last block
        if (isPadding(ch3) && isPadding(ch4)) {
            if ((value2 & 0xf) != 0)
                return null;

            byte nonEncodedData[] = new byte[block * 3 + 1];
            System.arraycopy(nonEncodedDataMsg, 0, nonEncodedData, 0, block * 3);
            nonEncodedData[outIndex] = (byte) ((value1 << 2) | (value2 >> 4));
            return nonEncodedData;
        }

        // One padding character: two decoded bytes in the last block
        if (!isPadding(ch3) && isPadding(ch4)) {
            byte value3 = decodeTable[ch3];
            if ((value3 & 3) != 0)
                return null;

            byte nonEncodedData[] = new byte[block * 3 + 2];
            System.arraycopy(nonEncodedDataMsg, 0, nonEncodedData, 0, block * 3);
            nonEncodedData[outIndex] = (byte) ((value1 << 2) | (value2 >> 4));
            nonEncodedData[outIndex + 1] = (byte) ((value3 >> 2 & 0xf) | ((value2 & 0xf) << 4));
            return nonEncodedData;
        }

        return null;
    }
}
