/*
 * ReadSource that never yields data. It reports zero bytes available, is never closed and always
 * reports state 1. A zero-length read returns 0, and any other length is passed to Failures.fail.
 */
package unnamed;

    public final class NullStream
          extends ReadSource {
        @Override
        public final int getAvailable() {
            return (int) 0;
        }

        @Override
        public final boolean isClosed() {
            return false;
        }

        @Override
        public final int read(byte[] target, int offset, int length) {
            int i = (int) 0;
            if (length != 0) {
                Failures.fail("Cannot read in this state");
                return ((int) i);
            } else {
                return ((int) 0);
            }
        }

        @Override
        public final int getState() {
            int i = (int) 1;
            return ((int)i);

        }


    }
