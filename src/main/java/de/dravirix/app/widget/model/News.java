/*
 * Holds the news widget data that NewsDataService parses with Gson from its cached JSON file: an
 * optional "more" button and a list of items, each with text, category, date, image, link and
 * aspect ratio. There are no setters, so Gson fills the fields by reflection and each field name
 * has to match its JSON key.
 */
package de.dravirix.app.widget.model;

import java.util.List;

public class News {

    private Button more;
    private List<NewsItem> news;

    public Button getMore() {
        return more;
    }

    public List<News.NewsItem> getNews() {
        return news;
    }

    @Override
    public String toString() {
        return "News{" +
                "more=" + more +
                ", news=" + news +
                '}';
    }

    public static class Button {
        private String label;
        private String link;

        public String getLabel() {
            return label;
        }

        public String getLink() {
            return link;
        }

        @Override
        public String toString() {
            return "Button{" +
                    "label='" + label + '\'' +
                    ", link='" + link + '\'' +
                    '}';
        }
    }

    public static class NewsItem {
        private String text;
        private String category;
        private String date;
        private String imageUrl;
        private String link;
        /**
         * Kept when the JSON has no ratio key, because Gson builds NewsItem through its implicit
         * no-argument constructor, which runs this initializer.
         */
        private String ratio = "1:1";

        public String getText() {
            return text;
        }

        public String getCategory() {
            return category;
        }

        public String getDate() {
            return date;
        }

        public String getImageUrl() {
            return imageUrl;
        }

        public String getLink() {
            return link;
        }

        //format: 16:9
        public String getRatio() {
            return ratio;
        }

        @Override
        public String toString() {
            // Ends with a newline so that the list printed by News.toString shows one item per
            // line.
            return "NewsItem{" +
                    "text='" + text + '\'' +
                    ", category='" + category + '\'' +
                    ", date='" + date + '\'' +
                    ", imageUrl='" + imageUrl + '\'' +
                    ", link='" + link + '\'' +
                    ", ratio='" + ratio + '\'' +
                    '}' + '\n';
        }
    }
}
