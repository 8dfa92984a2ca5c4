// Stand-in for PromptLibrary's PromptButton (not served by any registry).
package me.leefeng.promptlibrary;

public class PromptButton {
    private final String text;
    private final PromptButtonListener listener;
    private int textColor;

    public PromptButton(String text, PromptButtonListener listener) {
        this.text = text;
        this.listener = listener;
    }

    public String getText() {
        return text;
    }

    public void setTextColor(int color) {
        this.textColor = color;
    }

    void click() {
        if (listener != null) {
            listener.onClick(this);
        }
    }
}
