package unnamed;

public class LineInfo implements LineNumbered {
    public TextBuffer lineSource;

    public LineInfo(TextBuffer lineSource) {
        this.lineSource = lineSource;
    }

    public int getLineNumber() {
        return lineSource.getCurrentLine();
    }

    @Override
    public String toString() {
        return String.format("line %s", getLineNumber());
    }
}
