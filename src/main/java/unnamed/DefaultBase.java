/*
 * Abstract ComponentContract base that always passes VALUE, which is 0, to the BaseComponent
 * constructor.
 */
package unnamed;

    public abstract class DefaultBase
          extends BaseComponent
          implements ComponentContract {

        public static final int VALUE = 0;

        protected DefaultBase() {
            super(VALUE);
        }
    }
