// Stand-in for PromptLibrary's PromptButton (not served by any registry).
package me.leefeng.promptlibrary;

public class PromptButton {
    private final String text;
    private final PromptButtonListener listener;

    public PromptButton(String text, PromptButtonListener listener) {
        this.text = text;
        this.listener = listener;
    }

    public String getText() {
        return text;
    }

    /** The sheet keeps the dialog's own text colours. */
    public void setTextColor(int color) {
    }

    void click() {
        if (listener != null) {
            listener.onClick(this);
        }
    }
}
