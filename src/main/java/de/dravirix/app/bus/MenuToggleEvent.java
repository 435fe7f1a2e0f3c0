/*
 * Bus event holding a menu display state, built either from an enum value or from its lowercase
 * key.
 */
package de.dravirix.app.bus;

public class MenuToggleEvent implements RxBus.Event {
    private final MenuDisplayState state;


    public MenuToggleEvent(String name) {
        state = MenuDisplayState.fromString(name);
    }

    public MenuToggleEvent(MenuDisplayState state) {
        this.state = state;
    }

    public MenuDisplayState getState() {
        return state;
    }

    @Override
    public String getEventInfo() {
        // Throws a NullPointerException if the state passed in was null.
        return this.getClass().getSimpleName() + " : " + state.name();
    }

    public enum MenuDisplayState {
        Unknown("unknown"), Open("open"), Closed("closed");
        /**
         * Lowercase key used by fromString and getString.
         */
        private final String key;

        MenuDisplayState(String key) {
            this.key = key;
        }

        public String getString() {
            return key;
        }

        /**
         * Matches keys exactly: "open" gives Open, while "Open", null or any other text falls back
         * to Unknown.
         */
        public static MenuDisplayState fromString(String text) {
            for (MenuDisplayState b : MenuDisplayState.values()) {
                if (b.getString().equals(text)) {
                    return b;
                }
            }
            return Unknown;
        }
    }

}
