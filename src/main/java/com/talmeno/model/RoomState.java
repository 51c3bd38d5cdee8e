package com.talmeno.model;

/**
 * A whiteboard item's state as the room sends it: the item (data, with its id) and its shape
 * properties (with the image file name).
 */
public class RoomState {
    private final Data data;
    private final ShapeProps shapeProps;

    public RoomState(String id, String fileName) {
        data = new Data(id);
        shapeProps = new ShapeProps(fileName);
    }

    public Data getData() {
        return data;
    }

    public ShapeProps getShapeProps() {
        return shapeProps;
    }

    public static class Data {
        private final String id;

        Data(String id) {
            this.id = id;
        }

        public String getId() {
            return id;
        }
    }

    public static class ShapeProps {
        private final String fileName;

        ShapeProps(String fileName) {
            this.fileName = fileName;
        }

        public String getFileName() {
            return fileName;
        }
    }
}
