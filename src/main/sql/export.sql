-- Size-chart database of the app: schema and a small invented data set.
--
-- The app reads it as database.db, copied from src/main/assets/export.db on first start, or from
-- the export.db inside the server's update.zip. Both are made from this file:
--
--     rm -f src/main/assets/export.db
--     sqlite3 src/main/assets/export.db < src/main/sql/export.sql
--
-- Column order matters: DataControler's recommend query selects * from size_chart_size (0..25),
-- size_chart (26..30), suitability_interval (31..37) and setting (38..39), and RecommendSizeModel
-- reads them by position. A priority of 1 makes a measure required, 0 leaves it out; all sizes of
-- one chart share the same priorities. Values are in cm. Brands are invented.

BEGIN TRANSACTION;

-- Global recommendation setting (exactly one row): fit = chart / person / coefficient,
-- distance = (|fit - 1| + 1) ^ scale_exponent.
CREATE TABLE setting (
    coefficient REAL NOT NULL,
    scale_exponent REAL NOT NULL
);

-- Fit bounds of the levels 1 (very tight) to 6 (loose); a fit above loose is level 7.
CREATE TABLE suitability_interval (
    _id INTEGER PRIMARY KEY,
    very_tight REAL NOT NULL,
    tight REAL NOT NULL,
    little_tight REAL NOT NULL,
    accurate REAL NOT NULL,
    little_loose REAL NOT NULL,
    loose REAL NOT NULL
);

-- gender: 1 female, 2 male, 3 unisex. coefficient 0 uses setting.coefficient, else overrides it.
CREATE TABLE size_chart (
    _id INTEGER PRIMARY KEY,
    suitability_interval_id INTEGER NOT NULL REFERENCES suitability_interval (_id),
    brand TEXT NOT NULL,
    coefficient REAL NOT NULL DEFAULT 0,
    gender INTEGER NOT NULL
);

-- The chart's type name ("Slim fit", ...) per language.
CREATE TABLE size_chart_translation (
    size_chart_id INTEGER NOT NULL REFERENCES size_chart (_id),
    language_iso TEXT NOT NULL,
    type TEXT NOT NULL,
    PRIMARY KEY (size_chart_id, language_iso)
);

CREATE TABLE size_chart_category (
    _id INTEGER PRIMARY KEY
);

CREATE TABLE size_chart_category_translation (
    category_id INTEGER NOT NULL REFERENCES size_chart_category (_id),
    language_iso TEXT NOT NULL,
    name TEXT NOT NULL,
    PRIMARY KEY (category_id, language_iso)
);

CREATE TABLE size_chart_has_category (
    size_chart_id INTEGER NOT NULL REFERENCES size_chart (_id),
    category_id INTEGER NOT NULL REFERENCES size_chart_category (_id),
    PRIMARY KEY (size_chart_id, category_id)
);

-- One size of a chart: the body measures it fits and how much each counts.
CREATE TABLE size_chart_size (
    _id INTEGER PRIMARY KEY,
    size_chart_id INTEGER NOT NULL REFERENCES size_chart (_id),
    label TEXT NOT NULL,
    sublabel TEXT,
    description TEXT,
    body_height REAL, body_height_priority INTEGER NOT NULL DEFAULT 0,
    neck_circ REAL, neck_circ_priority INTEGER NOT NULL DEFAULT 0,
    arm_length REAL, arm_length_priority INTEGER NOT NULL DEFAULT 0,
    chest_circ REAL, chest_circ_priority INTEGER NOT NULL DEFAULT 0,
    waist_circ REAL, waist_circ_priority INTEGER NOT NULL DEFAULT 0,
    belly_circ REAL, belly_circ_priority INTEGER NOT NULL DEFAULT 0,
    hips_circ REAL, hips_circ_priority INTEGER NOT NULL DEFAULT 0,
    inside_leg REAL, inside_leg_priority INTEGER NOT NULL DEFAULT 0,
    outside_leg REAL, outside_leg_priority INTEGER NOT NULL DEFAULT 0,
    foot_length REAL, foot_length_priority INTEGER NOT NULL DEFAULT 0,
    sort_index INTEGER NOT NULL
);

-- image and image_small are drawable resource names (res/drawable-nodpi); index 1..10 picks the
-- measure's row on the measure screens; min and max bound the slider.
CREATE TABLE measure (
    _id TEXT PRIMARY KEY,
    min REAL NOT NULL,
    max REAL NOT NULL,
    image TEXT NOT NULL,
    image_small TEXT NOT NULL,
    "index" INTEGER NOT NULL
);

CREATE TABLE measure_translation (
    measure_id TEXT NOT NULL REFERENCES measure (_id),
    language_iso TEXT NOT NULL,
    name TEXT NOT NULL,
    description TEXT NOT NULL,
    description_short TEXT NOT NULL,
    PRIMARY KEY (measure_id, language_iso)
);

-- Data ----------------------------------------------------------------------------------------

INSERT INTO setting VALUES (1.0, 2);

INSERT INTO suitability_interval VALUES
    (1, 0.90, 0.95, 0.98, 1.02, 1.05, 1.10),   -- clothes
    (2, 0.95, 0.97, 0.99, 1.01, 1.03, 1.05);   -- shoes

INSERT INTO measure VALUES
    ('bodyHeight', 120, 220, 'measure_body_height', 'measure_body_height_small', 1),
    ('neckCirc',    28,  55, 'measure_neck_circ',   'measure_neck_circ_small',   2),
    ('armLength',   45,  80, 'measure_arm_length',  'measure_arm_length_small',  3),
    ('chestCirc',   70, 150, 'measure_chest_circ',  'measure_chest_circ_small',  4),
    ('waistCirc',   50, 150, 'measure_waist_circ',  'measure_waist_circ_small',  5),
    ('bellyCirc',   60, 160, 'measure_belly_circ',  'measure_belly_circ_small',  6),
    ('hipsCirc',    70, 160, 'measure_hips_circ',   'measure_hips_circ_small',   7),
    ('insideLeg',   60, 100, 'measure_inside_leg',  'measure_inside_leg_small',  8),
    ('outsideLeg',  80, 125, 'measure_outside_leg', 'measure_outside_leg_small', 9),
    ('footLength',  20,  33, 'measure_foot_length', 'measure_foot_length_small', 10);

INSERT INTO measure_translation VALUES
    ('bodyHeight', 'en', 'Body height',
        'Stand barefoot with your back to a wall, heels together, and measure from the floor to the top of your head.',
        'From the floor to the top of the head.'),
    ('bodyHeight', 'cs', 'Výška postavy',
        'Postavte se bosí zády ke zdi, paty u sebe, a změřte vzdálenost od podlahy k temeni hlavy.',
        'Od podlahy k temeni hlavy.'),
    ('neckCirc', 'en', 'Neck circumference',
        'Measure around the neck just below the Adam''s apple, with one finger between the tape and the neck.',
        'Around the base of the neck.'),
    ('neckCirc', 'cs', 'Obvod krku',
        'Změřte obvod krku těsně pod ohryzkem, mezi metr a krk vložte jeden prst.',
        'Kolem spodní části krku.'),
    ('armLength', 'en', 'Arm length',
        'With the arm slightly bent, measure from the shoulder point over the elbow to the wrist bone.',
        'From the shoulder to the wrist.'),
    ('armLength', 'cs', 'Délka paže',
        'S mírně pokrčenou paží měřte od ramenního kloubu přes loket k zápěstní kůstce.',
        'Od ramene k zápěstí.'),
    ('chestCirc', 'en', 'Chest circumference',
        'Measure around the fullest part of the chest, under the armpits, keeping the tape level.',
        'Around the fullest part of the chest.'),
    ('chestCirc', 'cs', 'Obvod hrudníku',
        'Měřte přes nejširší místo hrudníku v podpaží, metr držte vodorovně.',
        'Přes nejširší místo hrudníku.'),
    ('waistCirc', 'en', 'Waist circumference',
        'Measure around the narrowest part of the waist, above the navel, without pulling the tape tight.',
        'Around the narrowest part of the waist.'),
    ('waistCirc', 'cs', 'Obvod pasu',
        'Měřte v nejužším místě pasu nad pupkem, metr neutahujte.',
        'V nejužším místě pasu.'),
    ('bellyCirc', 'en', 'Belly circumference',
        'Measure around the belly at the level of the navel while breathing normally.',
        'Around the belly at the navel.'),
    ('bellyCirc', 'cs', 'Obvod břicha',
        'Měřte kolem břicha ve výšce pupku při normálním dýchání.',
        'Kolem břicha ve výšce pupku.'),
    ('hipsCirc', 'en', 'Hips circumference',
        'Stand with your feet together and measure around the fullest part of the hips and seat.',
        'Around the fullest part of the hips.'),
    ('hipsCirc', 'cs', 'Obvod boků',
        'Stůjte s nohama u sebe a měřte přes nejširší místo boků a hýždí.',
        'Přes nejširší místo boků.'),
    ('insideLeg', 'en', 'Inside leg',
        'Barefoot, measure from the crotch down the inside of the leg to the floor.',
        'From the crotch to the floor.'),
    ('insideLeg', 'cs', 'Vnitřní délka nohy',
        'Bosí měřte od rozkroku po vnitřní straně nohy k podlaze.',
        'Od rozkroku k podlaze.'),
    ('outsideLeg', 'en', 'Outside leg',
        'Barefoot, measure from the waist down the outside of the leg to the floor.',
        'From the waist to the floor, outside.'),
    ('outsideLeg', 'cs', 'Vnější délka nohy',
        'Bosí měřte od pasu po vnější straně nohy k podlaze.',
        'Od pasu k podlaze, zvenku.'),
    ('footLength', 'en', 'Foot length',
        'Stand on a sheet of paper, mark the heel and the tip of the longest toe and measure between the marks.',
        'From the heel to the longest toe.'),
    ('footLength', 'cs', 'Délka chodidla',
        'Postavte se na papír, označte patu a špičku nejdelšího prstu a změřte vzdálenost značek.',
        'Od paty k nejdelšímu prstu.');

INSERT INTO size_chart_category VALUES (1), (2), (3), (4), (5), (6);

INSERT INTO size_chart_category_translation VALUES
    (1, 'en', 'T-shirts'), (1, 'cs', 'Trička'),
    (2, 'en', 'Shirts'),   (2, 'cs', 'Košile'),
    (3, 'en', 'Trousers'), (3, 'cs', 'Kalhoty'),
    (4, 'en', 'Jackets'),  (4, 'cs', 'Bundy'),
    (5, 'en', 'Dresses'),  (5, 'cs', 'Šaty'),
    (6, 'en', 'Shoes'),    (6, 'cs', 'Obuv');

--  chart: (_id, suitability_interval_id, brand, coefficient, gender)
INSERT INTO size_chart VALUES
    ( 1, 1, 'Fernwick', 0,    1),
    ( 2, 1, 'Fernwick', 0,    2),
    ( 3, 1, 'Fernwick', 0,    2),
    ( 4, 1, 'Fernwick', 0,    2),
    ( 5, 1, 'Fernwick', 0,    3),
    ( 6, 1, 'Fernwick', 0,    1),
    ( 7, 1, 'Lumivo',   0,    1),
    ( 8, 2, 'Lumivo',   0,    1),
    ( 9, 2, 'Lumivo',   0,    2),
    (10, 1, 'Lumivo',   1.08, 3),   -- oversized: the chart gives garment measures
    (11, 1, 'Quillbay', 0,    2),
    (12, 1, 'Quillbay', 1.05, 2),   -- coat: the chart gives garment measures
    (13, 2, 'Quillbay', 0,    3),
    (14, 1, 'Quillbay', 0,    1),
    (15, 1, 'Quillbay', 0,    1);

INSERT INTO size_chart_has_category VALUES
    (1, 1), (2, 1), (3, 2), (4, 2), (5, 4), (6, 3), (7, 5), (8, 6),
    (9, 6), (10, 1), (11, 3), (12, 4), (13, 6), (14, 2), (15, 4);

INSERT INTO size_chart_translation VALUES
    ( 1, 'en', 'Regular fit'),  ( 1, 'cs', 'Klasický střih'),
    ( 2, 'en', 'Regular fit'),  ( 2, 'cs', 'Klasický střih'),
    ( 3, 'en', 'Slim fit'),     ( 3, 'cs', 'Úzký střih'),
    ( 4, 'en', 'Classic fit'),  ( 4, 'cs', 'Volnější střih'),
    ( 5, 'en', 'Rain jacket'),  ( 5, 'cs', 'Nepromokavá bunda'),
    ( 6, 'en', 'Jeans'),        ( 6, 'cs', 'Džíny'),
    ( 7, 'en', 'Evening dress'), ( 7, 'cs', 'Večerní šaty'),
    ( 8, 'en', 'Sneakers'),     ( 8, 'cs', 'Tenisky'),
    ( 9, 'en', 'Sneakers'),     ( 9, 'cs', 'Tenisky'),
    (10, 'en', 'Oversized'),    (10, 'cs', 'Volný střih'),
    (11, 'en', 'Chinos'),       (11, 'cs', 'Chino kalhoty'),
    (12, 'en', 'Winter coat'),  (12, 'cs', 'Zimní kabát'),
    (13, 'en', 'Hiking boots'), (13, 'cs', 'Turistická obuv'),
    (14, 'en', 'Blouse'),       (14, 'cs', 'Halenka'),
    (15, 'en', 'Down jacket'),  (15, 'cs', 'Péřová bunda');

-- Sizes, one INSERT per chart; measures not listed have priority 0 (left out).

-- 1 Fernwick, female, T-shirts, Regular fit: chest, waist
INSERT INTO size_chart_size (_id, size_chart_id, label, sublabel, description,
        chest_circ, chest_circ_priority, waist_circ, waist_circ_priority, sort_index) VALUES
    ( 1, 1, 'XS', 'EU 34', 'Chest 80 cm, waist 62 cm',  80, 1, 62, 1, 1),
    ( 2, 1, 'S',  'EU 36', 'Chest 86 cm, waist 68 cm',  86, 1, 68, 1, 2),
    ( 3, 1, 'M',  'EU 38', 'Chest 92 cm, waist 74 cm',  92, 1, 74, 1, 3),
    ( 4, 1, 'L',  'EU 40', 'Chest 98 cm, waist 80 cm',  98, 1, 80, 1, 4),
    ( 5, 1, 'XL', 'EU 42', 'Chest 104 cm, waist 86 cm', 104, 1, 86, 1, 5);

-- 2 Fernwick, male, T-shirts, Regular fit: body height, chest
INSERT INTO size_chart_size (_id, size_chart_id, label, sublabel, description,
        body_height, body_height_priority, chest_circ, chest_circ_priority, sort_index) VALUES
    ( 6, 2, 'S',   'EU 46', 'Height 174 cm, chest 92 cm',  174, 1,  92, 1, 1),
    ( 7, 2, 'M',   'EU 50', 'Height 178 cm, chest 98 cm',  178, 1,  98, 1, 2),
    ( 8, 2, 'L',   'EU 54', 'Height 182 cm, chest 104 cm', 182, 1, 104, 1, 3),
    ( 9, 2, 'XL',  'EU 58', 'Height 186 cm, chest 110 cm', 186, 1, 110, 1, 4),
    (10, 2, 'XXL', 'EU 62', 'Height 190 cm, chest 116 cm', 190, 1, 116, 1, 5);

-- 3 Fernwick, male, Shirts, Slim fit: neck, arm length, chest, waist
INSERT INTO size_chart_size (_id, size_chart_id, label, sublabel, description,
        neck_circ, neck_circ_priority, arm_length, arm_length_priority,
        chest_circ, chest_circ_priority, waist_circ, waist_circ_priority, sort_index) VALUES
    (11, 3, 'S',  'Collar 38', 'Slim body, long sleeves', 38, 1, 63, 1,  94, 1, 80, 1, 1),
    (12, 3, 'M',  'Collar 40', 'Slim body, long sleeves', 40, 1, 64, 1, 100, 1, 86, 1, 2),
    (13, 3, 'L',  'Collar 42', 'Slim body, long sleeves', 42, 1, 65, 1, 106, 1, 92, 1, 3),
    (14, 3, 'XL', 'Collar 44', 'Slim body, long sleeves', 44, 1, 66, 1, 112, 1, 98, 1, 4);

-- 4 Fernwick, male, Shirts, Classic fit: neck, chest, belly
INSERT INTO size_chart_size (_id, size_chart_id, label, sublabel, description,
        neck_circ, neck_circ_priority, chest_circ, chest_circ_priority,
        belly_circ, belly_circ_priority, sort_index) VALUES
    (15, 4, 'S',  'Collar 39/40', 'Roomy body, long sleeves', 39.5, 1, 100, 1,  94, 1, 1),
    (16, 4, 'M',  'Collar 41/42', 'Roomy body, long sleeves', 41.5, 1, 108, 1, 102, 1, 2),
    (17, 4, 'L',  'Collar 43/44', 'Roomy body, long sleeves', 43.5, 1, 116, 1, 110, 1, 3),
    (18, 4, 'XL', 'Collar 45/46', 'Roomy body, long sleeves', 45.5, 1, 124, 1, 118, 1, 4);

-- 5 Fernwick, unisex, Jackets, Rain jacket: body height, arm length, chest
INSERT INTO size_chart_size (_id, size_chart_id, label, sublabel, description,
        body_height, body_height_priority, arm_length, arm_length_priority,
        chest_circ, chest_circ_priority, sort_index) VALUES
    (19, 5, 'S',  NULL, 'Hooded, hip length', 165, 1, 60, 1,  92, 1, 1),
    (20, 5, 'M',  NULL, 'Hooded, hip length', 172, 1, 62, 1, 100, 1, 2),
    (21, 5, 'L',  NULL, 'Hooded, hip length', 179, 1, 64, 1, 108, 1, 3),
    (22, 5, 'XL', NULL, 'Hooded, hip length', 186, 1, 66, 1, 116, 1, 4);

-- 6 Fernwick, female, Trousers, Jeans: waist, hips, inside leg
INSERT INTO size_chart_size (_id, size_chart_id, label, sublabel, description,
        waist_circ, waist_circ_priority, hips_circ, hips_circ_priority,
        inside_leg, inside_leg_priority, sort_index) VALUES
    (23, 6, '34', 'XS',  'Waist 64 cm, hips 88 cm',  64, 1,  88, 1, 78, 1, 1),
    (24, 6, '36', 'S',   'Waist 68 cm, hips 92 cm',  68, 1,  92, 1, 79, 1, 2),
    (25, 6, '38', 'M',   'Waist 72 cm, hips 96 cm',  72, 1,  96, 1, 80, 1, 3),
    (26, 6, '40', 'L',   'Waist 78 cm, hips 102 cm', 78, 1, 102, 1, 81, 1, 4),
    (27, 6, '42', 'XL',  'Waist 84 cm, hips 108 cm', 84, 1, 108, 1, 82, 1, 5),
    (28, 6, '44', 'XXL', 'Waist 90 cm, hips 114 cm', 90, 1, 114, 1, 82, 1, 6);

-- 7 Lumivo, female, Dresses, Evening dress: body height, chest, waist, hips
INSERT INTO size_chart_size (_id, size_chart_id, label, sublabel, description,
        body_height, body_height_priority, chest_circ, chest_circ_priority,
        waist_circ, waist_circ_priority, hips_circ, hips_circ_priority, sort_index) VALUES
    (29, 7, '34', 'XS', 'Floor length', 164, 1,  82, 1, 64, 1,  90, 1, 1),
    (30, 7, '36', 'S',  'Floor length', 166, 1,  86, 1, 68, 1,  94, 1, 2),
    (31, 7, '38', 'M',  'Floor length', 168, 1,  90, 1, 72, 1,  98, 1, 3),
    (32, 7, '40', 'L',  'Floor length', 170, 1,  95, 1, 77, 1, 103, 1, 4),
    (33, 7, '42', 'XL', 'Floor length', 172, 1, 100, 1, 82, 1, 108, 1, 5);

-- 8 Lumivo, female, Shoes, Sneakers: foot length
INSERT INTO size_chart_size (_id, size_chart_id, label, sublabel, description,
        foot_length, foot_length_priority, sort_index) VALUES
    (34, 8, '36', 'UK 3.5', 'Foot 22.9 cm', 22.9, 1, 1),
    (35, 8, '37', 'UK 4',   'Foot 23.5 cm', 23.5, 1, 2),
    (36, 8, '38', 'UK 5',   'Foot 24.2 cm', 24.2, 1, 3),
    (37, 8, '39', 'UK 6',   'Foot 24.9 cm', 24.9, 1, 4),
    (38, 8, '40', 'UK 6.5', 'Foot 25.5 cm', 25.5, 1, 5),
    (39, 8, '41', 'UK 7.5', 'Foot 26.2 cm', 26.2, 1, 6);

-- 9 Lumivo, male, Shoes, Sneakers: foot length
INSERT INTO size_chart_size (_id, size_chart_id, label, sublabel, description,
        foot_length, foot_length_priority, sort_index) VALUES
    (40, 9, '41', 'UK 7',   'Foot 26.0 cm', 26.0, 1, 1),
    (41, 9, '42', 'UK 8',   'Foot 26.7 cm', 26.7, 1, 2),
    (42, 9, '43', 'UK 9',   'Foot 27.3 cm', 27.3, 1, 3),
    (43, 9, '44', 'UK 9.5', 'Foot 28.0 cm', 28.0, 1, 4),
    (44, 9, '45', 'UK 10.5', 'Foot 28.7 cm', 28.7, 1, 5),
    (45, 9, '46', 'UK 11',  'Foot 29.3 cm', 29.3, 1, 6);

-- 10 Lumivo, unisex, T-shirts, Oversized (coefficient 1.08): chest, waist
INSERT INTO size_chart_size (_id, size_chart_id, label, sublabel, description,
        chest_circ, chest_circ_priority, waist_circ, waist_circ_priority, sort_index) VALUES
    (46, 10, 'S',  NULL, 'Garment chest 100 cm', 100, 1,  92, 1, 1),
    (47, 10, 'M',  NULL, 'Garment chest 108 cm', 108, 1, 100, 1, 2),
    (48, 10, 'L',  NULL, 'Garment chest 116 cm', 116, 1, 108, 1, 3),
    (49, 10, 'XL', NULL, 'Garment chest 124 cm', 124, 1, 116, 1, 4);

-- 11 Quillbay, male, Trousers, Chinos: waist, inside leg, outside leg
INSERT INTO size_chart_size (_id, size_chart_id, label, sublabel, description,
        waist_circ, waist_circ_priority, inside_leg, inside_leg_priority,
        outside_leg, outside_leg_priority, sort_index) VALUES
    (50, 11, '30', 'W30 L32', 'Straight leg', 76, 1, 80, 1, 104, 1, 1),
    (51, 11, '32', 'W32 L32', 'Straight leg', 81, 1, 81, 1, 106, 1, 2),
    (52, 11, '34', 'W34 L32', 'Straight leg', 86, 1, 82, 1, 108, 1, 3),
    (53, 11, '36', 'W36 L34', 'Straight leg', 91, 1, 83, 1, 110, 1, 4),
    (54, 11, '38', 'W38 L34', 'Straight leg', 96, 1, 84, 1, 112, 1, 5);

-- 12 Quillbay, male, Jackets, Winter coat (coefficient 1.05): arm length, chest, belly
INSERT INTO size_chart_size (_id, size_chart_id, label, sublabel, description,
        arm_length, arm_length_priority, chest_circ, chest_circ_priority,
        belly_circ, belly_circ_priority, sort_index) VALUES
    (55, 12, 'M',   'EU 50', 'Knee length, wool blend', 67,   1, 105, 1, 100, 1, 1),
    (56, 12, 'L',   'EU 54', 'Knee length, wool blend', 68.5, 1, 111, 1, 106, 1, 2),
    (57, 12, 'XL',  'EU 58', 'Knee length, wool blend', 70,   1, 117, 1, 112, 1, 3),
    (58, 12, 'XXL', 'EU 62', 'Knee length, wool blend', 71.5, 1, 123, 1, 118, 1, 4);

-- 13 Quillbay, unisex, Shoes, Hiking boots: foot length
INSERT INTO size_chart_size (_id, size_chart_id, label, sublabel, description,
        foot_length, foot_length_priority, sort_index) VALUES
    (59, 13, '38', 'UK 5',  'Foot 24.0 cm', 24.0, 1, 1),
    (60, 13, '40', 'UK 6.5', 'Foot 25.3 cm', 25.3, 1, 2),
    (61, 13, '42', 'UK 8',  'Foot 26.7 cm', 26.7, 1, 3),
    (62, 13, '44', 'UK 9.5', 'Foot 28.0 cm', 28.0, 1, 4),
    (63, 13, '46', 'UK 11', 'Foot 29.3 cm', 29.3, 1, 5);

-- 14 Quillbay, female, Shirts, Blouse: arm length, chest, waist
INSERT INTO size_chart_size (_id, size_chart_id, label, sublabel, description,
        arm_length, arm_length_priority, chest_circ, chest_circ_priority,
        waist_circ, waist_circ_priority, sort_index) VALUES
    (64, 14, 'XS', 'EU 34', 'Long sleeves', 58, 1,  80, 1, 62, 1, 1),
    (65, 14, 'S',  'EU 36', 'Long sleeves', 59, 1,  84, 1, 66, 1, 2),
    (66, 14, 'M',  'EU 38', 'Long sleeves', 60, 1,  88, 1, 70, 1, 3),
    (67, 14, 'L',  'EU 40', 'Long sleeves', 61, 1,  94, 1, 76, 1, 4),
    (68, 14, 'XL', 'EU 42', 'Long sleeves', 62, 1, 100, 1, 82, 1, 5);

-- 15 Quillbay, female, Jackets, Down jacket: arm length, chest, hips
INSERT INTO size_chart_size (_id, size_chart_id, label, sublabel, description,
        arm_length, arm_length_priority, chest_circ, chest_circ_priority,
        hips_circ, hips_circ_priority, sort_index) VALUES
    (69, 15, 'S',  'EU 36', 'Mid-thigh length', 59, 1,  86, 1,  94, 1, 1),
    (70, 15, 'M',  'EU 38', 'Mid-thigh length', 60, 1,  92, 1, 100, 1, 2),
    (71, 15, 'L',  'EU 40', 'Mid-thigh length', 61, 1,  98, 1, 106, 1, 3),
    (72, 15, 'XL', 'EU 42', 'Mid-thigh length', 62, 1, 104, 1, 112, 1, 4);

COMMIT;
