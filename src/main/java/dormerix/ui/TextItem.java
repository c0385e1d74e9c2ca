package dormerix.ui;

// A line of title text
public class TextItem
{
	public String text;

	public TextItem(String text) {
		this.text = text;
	}
}
