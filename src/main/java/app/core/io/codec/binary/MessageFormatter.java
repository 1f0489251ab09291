package app.core.io.codec.binary;

import app.capture.codec.BufferPool;
import app.capture.codec.ByteSink;
import app.capture.codec.ByteSource;
import app.capture.codec.CodecException;
import app.capture.codec.Header;
import java.io.IOException;

public class MessageFormatter {
    public static final String[] encodedStrings;

    public static final String[] stringCache;

    public static final long[] keyTable;

    public static final Integer[] intCache;

    public static final byte terminatorByte;

    public static volatile BufferPool handler;

    public static void setHandler(Object[] args) {
        handler = (BufferPool) args[0];
    }

    static {
        try {
            // The string table is packed into two blobs of length-prefixed, xor-masked segments
            String[] decoded = new String[37];
            int count = 0;
            String blob = "\\\u00e4\u00a4\u00a4\u00c78\u00bf\u0006\u00f9\u00db\u00c2x\u009dJ\u00b9YG#\u00cd\u00b2\u00180{\u008dNs,\u0095\u00eb\u00e9\u00c9\u0008al~ig(\u001f\u00f5\u0080%DH[\u008f\u0009\u0006\u000f\u00ef\u00cf/_J60\u0083\u0085\u00aaI\u00f0w\u0018\u0009H[I\u0005\u00bdD\u00db\u000b\u008d\u0083\u00fagqa7\u0006`\"\"\u00b0z\u00d9\u0006\u0014k\u00adU\u00e68\n\\\u00f3\u0004c\u009f@\u001e\u00e5\u001c\u0087\u0015`\u00f5\u008dh\u00ec\u00ad\u0015}\u00eciF\u0013\u008d\u00e3X\u0006\u00ba\u008d\u00aa\u00c6D\u0005.\u001e\u0019eM\u0002\u00bb\u0099\u0002\u00bd\u008c\r\u0088\u00ea\u0012\u0084\u00a2\u00c0\u00b5\r\u00a9k\u00ab\u00d7\u00af\u0002\u0001\"\u0004&\u0094\u0015\u00f1";
            int blobLength = "\\\u00e4\u00a4\u00a4\u00c78\u00bf\u0006\u00f9\u00db\u00c2x\u009dJ\u00b9YG#\u00cd\u00b2\u00180{\u008dNs,\u0095\u00eb\u00e9\u00c9\u0008al~ig(\u001f\u00f5\u0080%DH[\u008f\u0009\u0006\u000f\u00ef\u00cf/_J60\u0083\u0085\u00aaI\u00f0w\u0018\u0009H[I\u0005\u00bdD\u00db\u000b\u008d\u0083\u00fagqa7\u0006`\"\"\u00b0z\u00d9\u0006\u0014k\u00adU\u00e68\n\\\u00f3\u0004c\u009f@\u001e\u00e5\u001c\u0087\u0015`\u00f5\u008dh\u00ec\u00ad\u0015}\u00eciF\u0013\u008d\u00e3X\u0006\u00ba\u008d\u00aa\u00c6D\u0005.\u001e\u0019eM\u0002\u00bb\u0099\u0002\u00bd\u008c\r\u0088\u00ea\u0012\u0084\u00a2\u00c0\u00b5\r\u00a9k\u00ab\u00d7\u00af\u0002\u0001\"\u0004&\u0094\u0015\u00f1"
                    .length();
            char segmentLength = ')';
            int position = -1;
            boolean secondBlob = false;
            while (true) {
                position++;
                char[] chars = blob.substring(position, position + segmentLength).toCharArray();
                int index = 0;
                do {
                    int xorKey;
                    switch (index % 7) {
                        case 0:
                            xorKey = 76;
                            break;
                        case 1:
                            xorKey = 64;
                            break;
                        case 2:
                            xorKey = 30;
                            break;
                        case 3:
                            xorKey = 28;
                            break;
                        case 4:
                            xorKey = 74;
                            break;
                        case 5:
                            xorKey = 7;
                            break;
                        default:
                            xorKey = 68;
                            break;
                    }
                    chars[index] = (char) (chars[index] ^ xorKey);
                    index++;
                } while (index < chars.length);
                decoded[count++] = new String(chars).intern();
                position += segmentLength;
                if (position < blobLength) {
                    segmentLength = blob.charAt(position);
                    continue;
                }
                if (secondBlob) {
                    break;
                }
                blob = "@\u00c6&,\u00faJ\u0093\u001d\u008a\u00fd~\u0087\u009c\\\u00d4\u008a\u0094JoA#\u0012\u0002\u00f3\u00f6\u00a2\u00ff\u00d4\u00dc}2\u00ce\u0090\u00c3\u00b5T\u00cb\u00141\u0088#\u00c7YR\u00b4\u008c_\u00efr>gI\u00c5\u00a4\u009d\u00a6c$#\u00d0<\u0010\u0081\u0096\u0009\u00b5\u0013\u0097|\u00ack\u00d36\u00e9S\u00ef\u0013M\u00b0\u0006\u00e9NB\u0096\u0085\u00eb\u009e\u000b\u00d4\u00bdQ\u00d2\u0011\u00d4\u0004w\u00f1m\u00a9\u0008Nh\u0015\u008ay\u00f6\u00a1\u00db\u0003-\u008d\u00b9\u0004\u00da\u00af\u00b2\u00d2\u0003k\u00e2\u00ee\u0005=E\u009bYy\u0004\u00d0\u009fH,\u00050\u0098\u00ef4\u00ae\u0004\u007f<\u00d3v\r\u0015\u00e5\u00a1e\u00d4\u00fc{\u008ap\u009b\u0090\u00c9\u00c8\u0004\u0019\u00f9_\u009c\u0007\"u\u001f\u00f1.\u0007\u00ef\u0005\u00ef\u0093\u008b\u00e6\u000e\u0007]\u009a\u0087\u00147\u00be\u00f7\u0003\u00e7%\u001c\u0005\u00ee}\u00f2\u0097\u0005\u0006z\u00169VX#\u0009\u0014\u00fb]\u00d7\u0018\u00cb\u00a4\u0013{\u0007\u0097^.L\u001e.E\u0007\u00e8\u00ad\u00efO\u0093\u00ed\u00d8\u0008\u00b1\u00a6\u00c4.\u00f6\u00c1t\u00f9";
                blobLength = "@\u00c6&,\u00faJ\u0093\u001d\u008a\u00fd~\u0087\u009c\\\u00d4\u008a\u0094JoA#\u0012\u0002\u00f3\u00f6\u00a2\u00ff\u00d4\u00dc}2\u00ce\u0090\u00c3\u00b5T\u00cb\u00141\u0088#\u00c7YR\u00b4\u008c_\u00efr>gI\u00c5\u00a4\u009d\u00a6c$#\u00d0<\u0010\u0081\u0096\u0009\u00b5\u0013\u0097|\u00ack\u00d36\u00e9S\u00ef\u0013M\u00b0\u0006\u00e9NB\u0096\u0085\u00eb\u009e\u000b\u00d4\u00bdQ\u00d2\u0011\u00d4\u0004w\u00f1m\u00a9\u0008Nh\u0015\u008ay\u00f6\u00a1\u00db\u0003-\u008d\u00b9\u0004\u00da\u00af\u00b2\u00d2\u0003k\u00e2\u00ee\u0005=E\u009bYy\u0004\u00d0\u009fH,\u00050\u0098\u00ef4\u00ae\u0004\u007f<\u00d3v\r\u0015\u00e5\u00a1e\u00d4\u00fc{\u008ap\u009b\u0090\u00c9\u00c8\u0004\u0019\u00f9_\u009c\u0007\"u\u001f\u00f1.\u0007\u00ef\u0005\u00ef\u0093\u008b\u00e6\u000e\u0007]\u009a\u0087\u00147\u00be\u00f7\u0003\u00e7%\u001c\u0005\u00ee}\u00f2\u0097\u0005\u0006z\u00169VX#\u0009\u0014\u00fb]\u00d7\u0018\u00cb\u00a4\u0013{\u0007\u0097^.L\u001e.E\u0007\u00e8\u00ad\u00efO\u0093\u00ed\u00d8\u0008\u00b1\u00a6\u00c4.\u00f6\u00c1t\u00f9"
                        .length();
                segmentLength = '\u0007';
                position = -1;
                secondBlob = true;
            }
            encodedStrings = decoded;
            stringCache = new String[37];

            // The key table is packed into two blobs of 8-byte big-endian chunks
            long keyMask = 1042862725768014214L;
            long[] keys = new long[18];
            int keyCount = 0;
            String keyBlob = "r\u0085\u00e1K\u0010i\u00fd\u0001(\u00e8\u00d7\u00036\u00b5\u0093#'f\u00cf\u00a27A\"\u00e2)\u00f9\u0000\u00a2\u0094\u00e8#\u00d7\u007fV\u00f1\u00e42\u009a<\u0002\u0017^\u0004\u0013\u0001c;\u00b9q\u000b\u00b6\u0005\u0096\u0088\u00ef\u0090@x\u00ab%i\u00d8:\u00edNJ\u0089\u00d5\u00f9\u0085\u00e0Z";
            int keyBlobLength = "r\u0085\u00e1K\u0010i\u00fd\u0001(\u00e8\u00d7\u00036\u00b5\u0093#'f\u00cf\u00a27A\"\u00e2)\u00f9\u0000\u00a2\u0094\u00e8#\u00d7\u007fV\u00f1\u00e42\u009a<\u0002\u0017^\u0004\u0013\u0001c;\u00b9q\u000b\u00b6\u0005\u0096\u0088\u00ef\u0090@x\u00ab%i\u00d8:\u00edNJ\u0089\u00d5\u00f9\u0085\u00e0Z"
                    .length();
            int offset = 0;
            boolean secondKeyBlob = false;
            while (true) {
                int start = offset;
                offset += 8;
                byte[] bytes = keyBlob.substring(start, offset).getBytes("ISO-8859-1");
                long packed = (bytes[0] & 0xffL) << 56 | (bytes[1] & 0xffL) << 48
                        | (bytes[2] & 0xffL) << 40 | (bytes[3] & 0xffL) << 32
                        | (bytes[4] & 0xffL) << 24 | (bytes[5] & 0xffL) << 16
                        | (bytes[6] & 0xffL) << 8 | bytes[7] & 0xffL;
                keys[keyCount++] = packed ^ keyMask;
                if (offset >= keyBlobLength) {
                    if (secondKeyBlob) {
                        break;
                    }
                    keyBlob = "7\u00dc\u008c\u0092\u00a1\u001a_Ye\u0086\u0089\u008b\u00d9\u00fc\u00e3\u00bd+R\u001f}YY\u00ba~\r\r\u00aa\u00ce9\u0004Y\"\u0005` \u0009B\u0017\u0006\u00d6;n\u009e\u00c4\u008a\u0010\u0003E/Z\u00b2K\u00bd\u00bd\u001e\u0087\u0015'\u00bd\u00d55\u008b\u00e3E4B\u0006\u00a9^\u00fba\u0090";
                    keyBlobLength = "7\u00dc\u008c\u0092\u00a1\u001a_Ye\u0086\u0089\u008b\u00d9\u00fc\u00e3\u00bd+R\u001f}YY\u00ba~\r\r\u00aa\u00ce9\u0004Y\"\u0005` \u0009B\u0017\u0006\u00d6;n\u009e\u00c4\u008a\u0010\u0003E/Z\u00b2K\u00bd\u00bd\u001e\u0087\u0015'\u00bd\u00d55\u008b\u00e3E4B\u0006\u00a9^\u00fba\u0090"
                            .length();
                    offset = 0;
                    secondKeyBlob = true;
                }
            }
            keyTable = keys;
            intCache = new Integer[18];
            terminatorByte = (byte) decodeInt(4728, 7781788685679790690L);
        } catch (Throwable thrown) {
            throw rethrow(thrown);
        }
    }

    public static int decodeInt(int id, long seed) {
        id = id ^ (int) (seed & 32767L) ^ 6160;
        if (intCache[id] == null) {
            intCache[id] = (int) (keyTable[id] ^ seed);
        }

        return intCache[id];
    }

    public static String decodeString(int id, int seed) {
        int index = (id ^ 0xffff8b7f) & 65535;

        if (stringCache[index] == null) {
            char[] chars = encodedStrings[index].toCharArray();
            int base;

            switch(chars[0] & 255){
                case 0:
                    base = 8;
                    break;

                case 1:
                    base = 191;
                    break;

                case 2:
                    base = 47;
                    break;

                case 3:
                    base = 110;
                    break;

                case 4:
                    base = 16;
                    break;

                case 5:
                    base = 29;
                    break;

                case 6:
                    base = 44;
                    break;

                case 7:
                    base = 96;
                    break;

                case 8:
                    base = 207;
                    break;

                case 9:
                    base = 199;
                    break;

                case 10:
                    base = 92;
                    break;

                case 11:
                    base = 129;
                    break;

                case 12:
                    base = 61;
                    break;

                case 13:
                    base = 124;
                    break;

                case 14:
                    base = 142;
                    break;

                case 15:
                    base = 58;
                    break;

                case 16:
                    base = 234;
                    break;

                case 17:
                    base = 190;
                    break;

                case 18:
                    base = 245;
                    break;

                case 19:
                    base = 15;
                    break;

                case 20:
                    base = 242;
                    break;

                case 21:
                    base = 83;
                    break;

                case 22:
                    base = 237;
                    break;

                case 23:
                    base = 43;
                    break;

                case 24:
                    base = 53;
                    break;

                case 25:
                    base = 227;
                    break;

                case 26:
                    base = 149;
                    break;

                case 27:
                    base = 232;
                    break;

                case 28:
                    base = 247;
                    break;

                case 29:
                    base = 23;
                    break;

                case 30:
                    base = 201;
                    break;

                case 31:
                    base = 7;
                    break;

                case 32:
                    base = 22;
                    break;

                case 33:
                    base = 39;
                    break;

                case 34:
                    base = 113;
                    break;

                case 35:
                    base = 224;
                    break;

                case 36:
                    base = 155;
                    break;

                case 37:
                    base = 106;
                    break;

                case 38:
                    base = 216;
                    break;

                case 39:
                    base = 97;
                    break;

                case 40:
                    base = 69;
                    break;

                case 41:
                    base = 243;
                    break;

                case 42:
                    base = 93;
                    break;

                case 43:
                    base = 186;
                    break;

                case 44:
                    base = 81;
                    break;

                case 45:
                    base = 184;
                    break;

                case 46:
                    base = 62;
                    break;

                case 47:
                    base = 248;
                    break;

                case 48:
                    base = 166;
                    break;

                case 49:
                    base = 35;
                    break;

                case 50:
                    base = 159;
                    break;

                case 51:
                    base = 131;
                    break;

                case 52:
                    base = 108;
                    break;

                case 53:
                    base = 197;
                    break;

                case 54:
                    base = 238;
                    break;

                case 55:
                    base = 18;
                    break;

                case 56:
                    base = 189;
                    break;

                case 57:
                    base = 139;
                    break;

                case 58:
                    base = 99;
                    break;

                case 59:
                    base = 239;
                    break;

                case 60:
                    base = 236;
                    break;

                case 61:
                    base = 185;
                    break;

                case 62:
                    base = 13;
                    break;

                case 63:
                    base = 111;
                    break;

                case 64:
                    base = 127;
                    break;

                case 65:
                    base = 194;
                    break;

                case 66:
                    base = 34;
                    break;

                case 67:
                    base = 54;
                    break;

                case 68:
                    base = 167;
                    break;

                case 69:
                    base = 229;
                    break;

                case 70:
                    base = 134;
                    break;

                case 71:
                    base = 36;
                    break;

                case 72:
                    base = 147;
                    break;

                case 73:
                    base = 208;
                    break;

                case 74:
                    base = 71;
                    break;

                case 75:
                    base = 51;
                    break;

                case 76:
                    base = 33;
                    break;

                case 77:
                    base = 126;
                    break;

                case 78:
                    base = 128;
                    break;

                case 79:
                    base = 103;
                    break;

                case 80:
                    base = 193;
                    break;

                case 81:
                    base = 115;
                    break;

                case 82:
                    base = 240;
                    break;

                case 83:
                    base = 94;
                    break;

                case 84:
                    base = 132;
                    break;

                case 85:
                    base = 214;
                    break;

                case 86:
                    base = 205;
                    break;

                case 87:
                    base = 244;
                    break;

                case 88:
                    base = 250;
                    break;

                case 89:
                    base = 28;
                    break;

                case 90:
                    base = 77;
                    break;

                case 91:
                    base = 107;
                    break;

                case 92:
                    base = 163;
                    break;

                case 93:
                    base = 241;
                    break;

                case 94:
                    base = 228;
                    break;

                case 95:
                    base = 156;
                    break;

                case 96:
                    base = 183;
                    break;

                case 97:
                    base = 3;
                    break;

                case 98:
                    base = 206;
                    break;

                case 99:
                    base = 67;
                    break;

                case 100:
                    base = 14;
                    break;

                case 101:
                    base = 219;
                    break;

                case 102:
                    base = 177;
                    break;

                case 103:
                    base = 63;
                    break;

                case 104:
                    base = 140;
                    break;

                case 105:
                    base = 168;
                    break;

                case 106:
                    base = 78;
                    break;

                case 107:
                    base = 235;
                    break;

                case 108:
                    base = 21;
                    break;

                case 109:
                    base = 135;
                    break;

                case 110:
                    base = 143;
                    break;

                case 111:
                    base = 85;
                    break;

                case 112:
                    base = 130;
                    break;

                case 113:
                    base = 221;
                    break;

                case 114:
                    base = 66;
                    break;

                case 115:
                    base = 165;
                    break;

                case 116:
                    base = 220;
                    break;

                case 117:
                    base = 118;
                    break;

                case 118:
                    base = 148;
                    break;

                case 119:
                    base = 204;
                    break;

                case 120:
                    base = 225;
                    break;

                case 121:
                    base = 19;
                    break;

                case 122:
                    base = 0;
                    break;

                case 123:
                    base = 182;
                    break;

                case 124:
                    base = 226;
                    break;

                case 125:
                    base = 160;
                    break;

                case 126:
                    base = 49;
                    break;

                case 127:
                    base = 109;
                    break;

                case 128:
                    base = 217;
                    break;

                case 129:
                    base = 17;
                    break;

                case 130:
                    base = 125;
                    break;

                case 131:
                    base = 152;
                    break;

                case 132:
                    base = 82;
                    break;

                case 133:
                    base = 211;
                    break;

                case 134:
                    base = 213;
                    break;

                case 135:
                    base = 48;
                    break;

                case 136:
                    base = 138;
                    break;

                case 137:
                    base = 101;
                    break;

                case 138:
                    base = 171;
                    break;

                case 139:
                    base = 145;
                    break;

                case 140:
                    base = 5;
                    break;

                case 141:
                    base = 223;
                    break;

                case 142:
                    base = 52;
                    break;

                case 143:
                    base = 121;
                    break;

                case 144:
                    base = 117;
                    break;

                case 145:
                    base = 187;
                    break;

                case 146:
                    base = 4;
                    break;

                case 147:
                    base = 116;
                    break;

                case 148:
                    base = 203;
                    break;

                case 149:
                    base = 179;
                    break;

                case 150:
                    base = 120;
                    break;

                case 151:
                    base = 84;
                    break;

                case 152:
                    base = 91;
                    break;

                case 153:
                    base = 50;
                    break;

                case 154:
                    base = 68;
                    break;

                case 155:
                    base = 173;
                    break;

                case 156:
                    base = 198;
                    break;

                case 157:
                    base = 9;
                    break;

                case 158:
                    base = 87;
                    break;

                case 159:
                    base = 172;
                    break;

                case 160:
                    base = 88;
                    break;

                case 161:
                    base = 89;
                    break;

                case 162:
                    base = 230;
                    break;

                case 163:
                    base = 254;
                    break;

                case 164:
                    base = 75;
                    break;

                case 165:
                    base = 178;
                    break;

                case 166:
                    base = 255;
                    break;

                case 167:
                    base = 157;
                    break;

                case 168:
                    base = 141;
                    break;

                case 169:
                    base = 119;
                    break;

                case 170:
                    base = 133;
                    break;

                case 171:
                    base = 79;
                    break;

                case 172:
                    base = 251;
                    break;

                case 173:
                    base = 188;
                    break;

                case 174:
                    base = 154;
                    break;

                case 175:
                    base = 136;
                    break;

                case 176:
                    base = 41;
                    break;

                case 177:
                    base = 222;
                    break;

                case 178:
                    base = 210;
                    break;

                case 179:
                    base = 24;
                    break;

                case 180:
                    base = 196;
                    break;

                case 181:
                    base = 195;
                    break;

                case 182:
                    base = 2;
                    break;

                case 183:
                    base = 72;
                    break;

                case 184:
                    base = 60;
                    break;

                case 185:
                    base = 26;
                    break;

                case 186:
                    base = 70;
                    break;

                case 187:
                    base = 46;
                    break;

                case 188:
                    base = 30;
                    break;

                case 189:
                    base = 158;
                    break;

                case 190:
                    base = 65;
                    break;

                case 191:
                    base = 112;
                    break;

                case 192:
                    base = 40;
                    break;

                case 193:
                    base = 59;
                    break;

                case 194:
                    base = 98;
                    break;

                case 195:
                    base = 1;
                    break;

                case 196:
                    base = 25;
                    break;

                case 197:
                    base = 74;
                    break;

                case 198:
                    base = 12;
                    break;

                case 199:
                    base = 170;
                    break;

                case 200:
                    base = 137;
                    break;

                case 201:
                    base = 42;
                    break;

                case 202:
                    base = 38;
                    break;

                case 203:
                    base = 161;
                    break;

                case 204:
                    base = 253;
                    break;

                case 205:
                    base = 202;
                    break;

                case 206:
                    base = 90;
                    break;

                case 207:
                    base = 164;
                    break;

                case 208:
                    base = 56;
                    break;

                case 209:
                    base = 20;
                    break;

                case 210:
                    base = 249;
                    break;

                case 211:
                    base = 231;
                    break;

                case 212:
                    base = 104;
                    break;

                case 213:
                    base = 95;
                    break;

                case 214:
                    base = 192;
                    break;

                case 215:
                    base = 162;
                    break;

                case 216:
                    base = 218;
                    break;

                case 217:
                    base = 86;
                    break;

                case 218:
                    base = 151;
                    break;

                case 219:
                    base = 57;
                    break;

                case 220:
                    base = 212;
                    break;

                case 221:
                    base = 100;
                    break;

                case 222:
                    base = 31;
                    break;

                case 223:
                    base = 32;
                    break;

                case 224:
                    base = 6;
                    break;

                case 225:
                    base = 144;
                    break;

                case 226:
                    base = 73;
                    break;

                case 227:
                    base = 175;
                    break;

                case 228:
                    base = 174;
                    break;

                case 229:
                    base = 10;
                    break;

                case 230:
                    base = 64;
                    break;

                case 231:
                    base = 122;
                    break;

                case 232:
                    base = 233;
                    break;

                case 233:
                    base = 55;
                    break;

                case 234:
                    base = 105;
                    break;

                case 235:
                    base = 169;
                    break;

                case 236:
                    base = 37;
                    break;

                case 237:
                    base = 11;
                    break;

                case 238:
                    base = 80;
                    break;

                case 239:
                    base = 153;
                    break;

                case 240:
                    base = 209;
                    break;

                case 241:
                    base = 180;
                    break;

                case 242:
                    base = 123;
                    break;

                case 243:
                    base = 45;
                    break;

                case 244:
                    base = 146;
                    break;

                case 245:
                    base = 252;
                    break;

                case 246:
                    base = 150;
                    break;

                case 247:
                    base = 215;
                    break;

                case 248:
                    base = 176;
                    break;

                case 249:
                    base = 27;
                    break;

                case 250:
                    base = 114;
                    break;

                case 251:
                    base = 246;
                    break;

                case 252:
                    base = 200;
                    break;

                case 253:
                    base = 76;
                    break;

                case 254:
                    base = 181;
                    break;

                default:
                    base = 102;
            }

            int evenKey = (seed & 255) - base;

            if (evenKey < 0) {
                evenKey += 256;
            }

            int oddKey = ((seed & 65535) >>> 8) - base;

            if (oddKey < 0) {
                oddKey += 256;
            }

            // Even and odd positions use separate rolling keys fed by the decoded characters
            for (int i = 0; i < chars.length; i++) {
                if (i % 2 == 0) {
                    chars[i] = (char) (chars[i] ^ evenKey);
                    evenKey = ((evenKey >>> 3 | evenKey << 5) ^ chars[i]) & 255;
                } else {
                    chars[i] = (char) (chars[i] ^ oddKey);
                    oddKey = ((oddKey >>> 3 | oddKey << 5) ^ chars[i]) & 255;
                }
            }

            stringCache[index] = new String(chars).intern();
        }

        return stringCache[index];
    }

    /**
     * Writes the presence marker for a value and returns true when the value is null.
     */
    public static boolean writeNullMarker(Object[] args) throws IOException {
        ByteSink sink = (ByteSink) args[0];
        Object value = args[1];

        if (value == null) {
            if (sink.isWritable(new Object[0])) {
                sink.writeNull(new Object[0]);
            } else {
                sink.writeByteValue(new Object[]{0});
            }

            return true;
        }

        if (!sink.isWritable(new Object[0])) {
            sink.writeByteValue(new Object[]{1});
        }

        return false;
    }

    public static boolean readNullMarker(Object[] args) throws IOException {
        ByteSource source = (ByteSource) args[0];

        if (source.hasNext(new Object[0])) {
            boolean matches = source.peekTag(new Object[0]) == decodeInt(4804, 1972369699281701572L);

            if (matches) {
                source.skipNull(new Object[0]);
            }

            return matches;
        } else {
            byte value = source.readByteValue(new Object[0]);

            if (value == 0) {
                return true;
            } else if (value == 1) {
                return false;
            } else {
                throw new CodecException(decodeString(-29830, 11446) + value);
            }
        }
    }

    public static void consumeFully(Object[] args) throws IOException {
        ByteSource source = (ByteSource) args[0];
        consumeValues(new Object[]{source, false});
    }

    public static void consumeOnce(Object[] args) throws IOException {
        ByteSource source = (ByteSource) args[0];
        consumeValues(new Object[]{source, true});
    }

    /**
     * Skips values. With single set, only one nested value is consumed; otherwise everything up to the end tag.
     */
    public static void consumeValues(Object[] args) throws IOException {
        ByteSource source = (ByteSource) args[0];
        boolean single = (Boolean) args[1];
        int depth = 0;

        if (single) {
            if (readNullMarker(new Object[]{source})) {
                return;
            }

            byte tag = source.peekTag(new Object[0]);

            if (tag != decodeInt(4557, 4625891478195931605L) && tag != decodeInt(19433, 2678200743604540402L)) {
                throw new CodecException(decodeString(-29840, -13665)
                        + TypeNames.typeName(new Object[]{Integer.valueOf(tag)}));
            }
        }

        while (true) {
            byte tag = source.peekTag(new Object[0]);

            if (tag == decodeInt(11978, 4153570706526811859L)) {
                break;
            }

            switch (tag) {
                case 1:
                    source.readByteValue(new Object[0]);
                    break;
                case 2:
                    source.readInt(new Object[0]);
                    break;
                case 3:
                    source.readLong(new Object[0]);
                    break;
                case 4:
                    source.readFloat(new Object[0]);
                    break;
                case 5:
                    source.readDouble(new Object[0]);
                    break;
                case 6:
                    source.readBoolean(new Object[0]);
                    break;
                case 7:
                    source.skipNull(new Object[0]);
                    break;
                case 8:
                case 13:
                    source.skipString(new Object[0]);
                    break;
                case 9:
                case 10:
                    source.readCount(new Object[0]);
                    depth++;
                    break;
                case 11:
                    depth--;
                    source.endItem(new Object[0]);

                    if (single && depth == 0) {
                        return;
                    }

                    if (depth < 0) {
                        throw new CodecException(decodeString(-29839, 18120));
                    }
                    break;
                case 14:
                    source.skipBytes(new Object[0]);
                    break;
                default:
                    throw new CodecException(decodeString(-29850, -6360)
                            + TypeNames.typeName(new Object[]{Integer.valueOf(tag)})
                            + (char) decodeInt(3257, 9006389278645425321L));
            }
        }

        if (depth > 0) {
            throw new CodecException(decodeString(-29825, -20674));
        }
    }

    public static String dumpBytes(Object[] args) {
        byte[] bytes = (byte[]) args[0];
        int limit = (Integer) args[1];
        boolean verbose = (Boolean) args[2];

        return formatValues(new Object[] {
            new ByteSource(bytes), limit, verbose
        });
    }

    /**
     * Renders the values of a source as text; read errors are appended to the output instead of thrown.
     */
    public static String formatValues(Object[] args) {
        ByteSource source = (ByteSource) args[0];
        int limit = (Integer) args[1];
        boolean verbose = (Boolean) args[2];
        // Read once; when non-zero the loop stops at the first tag
        int flag = TextUtils.chop;
        StringBuilder builder = new StringBuilder().append((char) decodeInt(21261, 2962860295252658975L))
                .append(TextUtils.newline(new Object[0]));

        try {
            int depth = 0;
            String indent = decodeString(-29835, -16149);
            int limited = limit;

            if (flag == 0) {
                limited = limited >= 0 ? 1 : 0;
            }

            while (true) {
                byte tag = source.peekTag(new Object[0]);
                int remaining;

                if (tag == decodeInt(30529, 799633123904253788L)) {
                    remaining = depth;
                } else if (flag != 0) {
                    remaining = tag;
                } else {
                    if (tag == decodeInt(7691, 9183763342591591965L)) {
                        depth--;

                        if (depth < 0) {
                            throw new CodecException(decodeString(-29826, 13082));
                        }

                        indent = TextUtils.repeat(new Object[]{decodeString(-29832, -12114), depth + 1});
                        source.endItem(new Object[0]);
                        builder.append(indent).append((char) decodeInt(29344, 3825351427832015550L));
                    } else {
                        builder.append(indent);

                        switch (tag) {
                            case 1: {
                                int value = source.readByteValue(new Object[0]);

                                if (verbose) {
                                    builder.append(decodeString(-29848, -31968)).append(value);
                                } else {
                                    builder.append(decodeString(-29844, 3660));
                                }
                                break;
                            }
                            case 2: {
                                int value = source.readInt(new Object[0]);

                                if (verbose) {
                                    builder.append(decodeString(-29841, -12703)).append(value);
                                } else {
                                    builder.append(decodeString(-29845, 11727));
                                }
                                break;
                            }
                            case 3: {
                                long value = source.readLong(new Object[0]);

                                if (verbose) {
                                    builder.append(decodeString(-29846, 18202)).append(value);
                                } else {
                                    builder.append(decodeString(-29849, -27134));
                                }
                                break;
                            }
                            case 4: {
                                float value = source.readFloat(new Object[0]);

                                if (verbose) {
                                    builder.append(decodeString(-29857, 10334)).append(value);
                                } else {
                                    builder.append(decodeString(-29853, -16925));
                                }
                                break;
                            }
                            case 5: {
                                double value = source.readDouble(new Object[0]);

                                if (verbose) {
                                    builder.append(decodeString(-29837, 9861)).append(value);
                                } else {
                                    builder.append(decodeString(-29827, 24249));
                                }
                                break;
                            }
                            case 6: {
                                boolean value = source.readBoolean(new Object[0]);

                                if (verbose) {
                                    builder.append(decodeString(-29861, -10997)).append(value);
                                } else {
                                    builder.append(decodeString(-29860, -13007));
                                }
                                break;
                            }
                            case 7:
                                source.skipNull(new Object[0]);
                                builder.append(decodeString(-29851, -23823));
                                break;
                            case 8:
                            case 13: {
                                String text = source.readString(new Object[0]);

                                if (verbose) {
                                    builder.append(decodeString(-29842, -29824))
                                            .append(text.replace(TextUtils.newline(new Object[0]),
                                                    decodeString(-29833, 22113)))
                                            .append((char) decodeInt(25238, 2778766172878830215L));
                                } else {
                                    builder.append(decodeString(-29859, -23615)).append(text.length())
                                            .append((char) decodeInt(28471, 2387554676445345576L));
                                }
                                break;
                            }
                            case 14: {
                                byte[] bytes = source.readBytes(new Object[0]);

                                if (verbose) {
                                    int shown;

                                    if (bytes.length > decodeInt(4103, 4195939467445307398L)) {
                                        shown = decodeInt(19002, 1812410832454603311L);
                                    } else {
                                        shown = bytes.length;
                                    }

                                    builder.append(decodeString(-29828, 17430))
                                            .append(TextUtils.toHex(new Object[]{bytes, 0, shown}));
                                    int hidden = bytes.length - shown;

                                    if (hidden > 0) {
                                        builder.append(decodeString(-29847, -18568)).append(hidden)
                                                .append(decodeString(-29831, 272));
                                    }

                                    builder.append((char) decodeInt(19917, 8155473548551378393L));
                                } else {
                                    builder.append(decodeString(-29856, 17100)).append(bytes.length)
                                            .append((char) decodeInt(10385, 249198613561979021L));
                                }
                                break;
                            }
                            case 9: {
                                int count = source.readCount(new Object[0]);
                                builder.append(decodeString(-29858, -10235)).append(count)
                                        .append(decodeString(-29855, -27439));
                                depth++;
                                indent = TextUtils.repeat(new Object[]{decodeString(-29832, -12114), depth + 1});
                                break;
                            }
                            case 10: {
                                Header header = source.readHeader(new Object[0]);
                                builder.append(decodeString(-29852, -6480)).append(header.id)
                                        .append(decodeString(-29843, -4016)).append(header.name)
                                        .append(decodeString(-29836, 19350));
                                depth++;
                                indent = TextUtils.repeat(new Object[]{decodeString(-29832, -12114), depth + 1});
                                break;
                            }
                            default:
                                throw new CodecException(decodeString(-29834, -8790)
                                        + TypeNames.typeName(new Object[]{Integer.valueOf(tag)})
                                        + (char) decodeInt(19282, 5620586045897560901L));
                        }
                    }

                    // Once past the limit, mark the truncation and stop checking
                    if (limited != 0 && limit < source.getPosition(new Object[0])) {
                        builder.append(decodeString(-29829, 32026));
                        limited = 0;
                    }

                    builder.append(TextUtils.newline(new Object[0]));
                    continue;
                }

                if (remaining > 0) {
                    throw new CodecException(decodeString(-29838, -6002));
                }

                break;
            }
        } catch (IOException e) {
            return builder.append(decodeString(-29854, 26162)).append(e).toString();
        }

        return builder.append((char) decodeInt(21055, 2846836528151120428L)).toString();
    }

    public static String decodeBytes(Object[] args) {
        byte[] bytes = (byte[]) args[0];
        return dumpBytes(new Object[]{bytes, -1, true});
    }

    public static void consumeBytes(Object[] args) throws IOException {
        byte[] bytes = (byte[]) args[0];
        ByteSource source = new ByteSource(bytes);
        consumeOnce(new Object[] {
            source
        });
    }

    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
